// Stand-in for kotlinx.coroutines' MutableStateFlow(value) factory.
package W1;

public final class v_2 {
    private v_2() { }

    public static q_2 a(Object initial) {
        return new F_2(initial);
    }
}
