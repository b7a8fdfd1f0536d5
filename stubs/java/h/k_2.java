// Stand-in for AppCompat's context-available listener.
package h;

public final class k_2 {
    public k_2(l_2 activity) {
    }
}
