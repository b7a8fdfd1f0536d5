// Stand-in for Kotlin's Function1.
package J1;

public interface c_2 {
    Object d(Object value);
}
