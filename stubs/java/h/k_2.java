// Stand-in for AppCompat's context-available listener; a plain Activity has no delegate to install.
package h;

public final class k_2 {
    public k_2(l_2 activity) {
    }
}
