// Stand-in for the Compose runtime's ComposableLambda.
package lambdas;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TrackedLambda implements Function2, Function3 {
    private final Object block;

    /**
     * Ignores key and tracked, which ComposableLambda uses for recomposition tracking.
     */
    public TrackedLambda(int key, boolean tracked, Object block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return ((Function2) block).invoke(first, second);
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        return ((Function3) block).invoke(first, second, third);
    }
}
