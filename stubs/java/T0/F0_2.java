// Stand-in for AndroidX WindowInsetsCompat: bar insets by type mask.
package T0;

import android.graphics.Insets;
import android.os.Build;
import android.view.WindowInsets;

import M0.d_2;

public final class F0_2 {
    public final Impl a;

    F0_2(WindowInsets insets) {
        a = new Impl(insets);
    }

    public static final class Impl {
        private final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        // Masks 1, 2 and 4 are the status bars, navigation bars and caption bar, as in WindowInsets.Type.
        public d_2 f(int mask) {
            // Below API 30 the mask is ignored and every system-window side is returned; AndroidX
            // computes sides per type.
            if (Build.VERSION.SDK_INT < 30) {
                return new d_2(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            }
            Insets bars = insets.getInsets(mask);
            return new d_2(bars.left, bars.top, bars.right, bars.bottom);
        }
    }
}
