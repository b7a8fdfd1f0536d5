// Stand-in for Compose foundation's fillMaxWidth and padding modifiers.
package androidx.compose.foundation.layout;

import modifiers.UiModifier;
import modifiers.WrappedModifier;

import ui.layout.LayoutOption;

public final class a_2 {
    public static final UiModifier a = new WrappedModifier(new LayoutOption(1));

    private a_2() { }

    public static UiModifier c(UiModifier modifier, float dp) {
        return view -> {
            modifier.applyTo(view);
            int px = UiModifier.px(view, dp);
            // Replaces the view's padding, whereas Compose padding adds to other padding.
            view.setPadding(px, px, px, px);
        };
    }
}
