// Stand-in for Compose foundation's Arrangement.spacedBy.
package ui.layout;

public final class SpacedArrangement {
    final int space;
    final AlignmentFunction alignment;

    public SpacedArrangement(int space, AlignmentFunction alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
