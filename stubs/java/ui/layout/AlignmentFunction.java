// Stand-in for Compose UI's Alignment.Vertical.
package ui.layout;

import android.view.Gravity;

public final class AlignmentFunction {
    final int gravity;

    public AlignmentFunction(int value) {
        gravity = value == 2 ? Gravity.CENTER_VERTICAL : Gravity.TOP;
    }
}
