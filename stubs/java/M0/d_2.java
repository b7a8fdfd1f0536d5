// Stand-in for AndroidX Insets.
package M0;

/**
 * Has no equals, so equal sides compare unequal, unlike AndroidX Insets.
 */
public final class d_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public d_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
