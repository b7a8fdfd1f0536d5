// Stand-in for AndroidX ViewCompat's static view map.
package T0;

import java.util.WeakHashMap;

public final class T_2 {
    public static final WeakHashMap<Object, Object> a = new WeakHashMap<>();

    private T_2() { }
}
