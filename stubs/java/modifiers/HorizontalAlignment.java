// Stand-in for Compose UI's Alignment.Horizontal.
package modifiers;

public final class HorizontalAlignment {
    public final int gravity;

    public HorizontalAlignment(int gravity) {
        this.gravity = gravity;
    }
}
