// Stand-in for Kotlin's EnumEntriesKt.
package M1;

public final class a_2 {
    private a_2() { }

    public static <E extends Enum<E>> E1.a_2<E> v(E[] entries) {
        return new E1.a_2<>(entries);
    }
}
