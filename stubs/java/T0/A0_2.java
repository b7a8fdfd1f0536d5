// Stand-in for AndroidX WindowInsetsControllerCompat before API 30.
package T0;

import android.view.View;
import android.view.Window;

public final class A0_2 extends a.a_2 {
    private final Window window;

    public A0_2(Window window) {
        this.window = window;
    }

    @Override
    public void X(boolean light) {
        set(light, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void W(boolean light) {
        set(light, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    /**
     * Only flips the view flag; AndroidX also adjusts window translucency flags.
     */
    private void set(boolean light, int flag) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | flag : flags & ~flag);
    }
}
