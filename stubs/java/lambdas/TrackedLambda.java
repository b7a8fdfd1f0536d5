// Stand-in for the Compose runtime's ComposableLambda.
package lambdas;

import functions.ThreeArgFunction;
import functions.TwoArgFunction;

import java.io.Serializable;

public final class TrackedLambda implements TwoArgFunction, ThreeArgFunction {
    private final Object block;

    public TrackedLambda(int key, boolean tracked, Object block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return ((TwoArgFunction) block).invoke(first, second);
    }

    @Override
    public Object invoke(Object first, Object second, Serializable third) {
        return ((ThreeArgFunction) block).invoke(first, second, third);
    }
}
