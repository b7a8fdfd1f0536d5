// Stand-in for Compose UI's Alignment constants.
package modifiers;

import android.view.Gravity;

public final class Alignments {
    public static final HorizontalAlignment center = new HorizontalAlignment(Gravity.CENTER_HORIZONTAL);
    public static final HorizontalAlignment start = new HorizontalAlignment(Gravity.START);

    private Alignments() { }
}
