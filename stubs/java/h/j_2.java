// Stand-in for AppCompat's saved-state provider.
package h;

public final class j_2 {
    public j_2(l_2 activity) {
    }
}
