// Stand-in for Compose foundation's Arrangement.Top.
package ui.layout;

public final class Arrangements {
    public static final SpacedArrangement top = new SpacedArrangement(0, new AlignmentFunction(0));

    private Arrangements() { }
}
