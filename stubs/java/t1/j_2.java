// Stand-in for the Play Integrity client holder.
package t1;

public final class j_2 {
    public static c_2 a;

    private j_2() { }
}
