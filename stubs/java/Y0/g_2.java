// Stand-in for Kotlin's ResultKt.
package Y0;

public final class g_2 {
    private g_2() { }

    public static Object j(Throwable error) {
        return new x1.h_2(error);
    }
}
