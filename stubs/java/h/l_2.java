// Stand-in for AndroidX AppCompatActivity.
package h;

import android.app.Activity;

public class l_2 extends Activity {
    private final Registry registry = new Registry();

    public final Registry getSavedStateRegistry() {
        return registry;
    }

    /**
     * Drops the listener, which ComponentActivity would call once a context exists.
     */
    public final void addOnContextAvailableListener(Object listener) {
    }

    public final boolean supportRequestWindowFeature(int feature) {
        return requestWindowFeature(feature);
    }

    // A plain Activity saves no AppCompat state, so providers are only registered.
    public static final class Registry {
        public void c(String key, Object provider) {
        }
    }
}
