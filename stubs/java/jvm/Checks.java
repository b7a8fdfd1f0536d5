// Stand-in for Kotlin's Intrinsics.areEqual.
package jvm;

import java.util.Objects;

public final class Checks {
    private Checks() { }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
