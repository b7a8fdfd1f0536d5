// Stand-in for Kotlin's Function2.
package functions;

public interface TwoArgFunction {
    Object invoke(Object first, Object second);
}
