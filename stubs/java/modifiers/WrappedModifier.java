// Stand-in for Compose foundation's FillElement.
package modifiers;

import android.view.View;
import android.view.ViewGroup;

import ui.layout.LayoutOption;

public final class WrappedModifier implements UiModifier {
    private final LayoutOption option;

    public WrappedModifier(LayoutOption option) {
        this.option = option;
    }

    @Override
    public void applyTo(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if ((option.fill & 1) != 0) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if ((option.fill & 2) != 0) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        view.setLayoutParams(params);
    }
}
