// Stand-in for Kotlin's Function3.
package functions;

import java.io.Serializable;

public interface ThreeArgFunction {
    Object invoke(Object first, Object second, Serializable third);
}
