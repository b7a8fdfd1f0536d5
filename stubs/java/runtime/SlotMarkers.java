// Stand-in for the Compose runtime's Composer.Empty.
package runtime;

public final class SlotMarkers {
    public static final Object empty = new Object();

    private SlotMarkers() { }
}
