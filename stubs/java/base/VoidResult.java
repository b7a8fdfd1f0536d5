// Stand-in for Kotlin's Unit.
package base;

public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() { }
}
