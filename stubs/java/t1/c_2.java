// Stand-in for the Play Integrity client.
package t1;

import android.content.Context;

public final class c_2 {
    public final Provider d = new Provider();

    public c_2(Context context) {
    }

    public static final class Provider {
        public Object d() {
            return new b_2();
        }
    }
}
