// Stand-in for the Compose runtime's CompositionLocal.
package runtime;

public final class LocalKey {
    final Object defaultValue;

    public LocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
