// Stand-in for Compose UI's Modifier: applied to the node's view.
package modifiers;

import android.view.View;

public interface UiModifier {
    void applyTo(View view);

    static int px(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }
}
