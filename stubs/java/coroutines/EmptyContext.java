// Stand-in for kotlinx.coroutines' EmptyCoroutineContext.
package coroutines;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() { }
}
