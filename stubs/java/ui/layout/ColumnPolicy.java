// Stand-in for Compose foundation's column measure policy.
package ui.layout;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import modifiers.HorizontalAlignment;
import modifiers.UiModifier;

public final class ColumnPolicy {
    private final SpacedArrangement arrangement;
    private final HorizontalAlignment alignment;

    public ColumnPolicy(SpacedArrangement arrangement, HorizontalAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    public void applyTo(LinearLayout column) {
        column.setGravity(alignment.gravity | arrangement.alignment.gravity);
        GradientDrawable gap = new GradientDrawable();
        gap.setSize(0, UiModifier.px(column, arrangement.space));
        column.setDividerDrawable(gap);
        column.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }
}
