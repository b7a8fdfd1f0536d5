// Stand-in for Kotlin's DefaultConstructorMarker.
package K1;

public final class f_2 {
    private f_2() { }
}
