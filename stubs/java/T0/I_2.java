// Stand-in for AndroidX ViewCompat.setOnApplyWindowInsetsListener.
package T0;

import android.view.View;

public final class I_2 {
    private I_2() { }

    public static void u(View view, Listener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            listener.a(v, new F0_2(insets));
            // Returns the incoming insets and ignores the listener's result; ViewCompat returns
            // the listener's result.
            return insets;
        });
    }

    public interface Listener {
        F0_2 a(View view, F0_2 insets);
    }
}
