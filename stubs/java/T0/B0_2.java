// Stand-in for AndroidX WindowInsetsControllerCompat on API 30 and up.
package T0;

import android.view.Window;
import android.view.WindowInsetsController;

public final class B0_2 extends a.a_2 {
    private final Window window;

    public B0_2(Window window) {
        this.window = window;
    }

    @Override
    public void X(boolean light) {
        set(light, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    @Override
    public void W(boolean light) {
        set(light, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    private void set(boolean light, int flag) {
        window.getInsetsController().setSystemBarsAppearance(light ? flag : 0, flag);
    }
}
