// Stand-in for Kotlin's ULong box.
package x1;

public final class k_2 {
    public final long d;

    public k_2(long d) {
        this.d = d;
    }
}
