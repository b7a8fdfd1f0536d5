// Stand-in for Compose foundation's fill direction.
package ui.layout;

public final class LayoutOption {
    public final int fill;

    public LayoutOption(int fill) {
        this.fill = fill;
    }
}
