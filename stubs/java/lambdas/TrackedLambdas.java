// Stand-in for the Compose runtime's rememberComposableLambda.
package lambdas;

import runtime.UiComposer;

public final class TrackedLambdas {
    private TrackedLambdas() { }

    public static TrackedLambda remember(int key, Object block, UiComposer cc) {
        // Builds a new instance on every call and ignores cc; Compose remembers one per
        // composition.
        return new TrackedLambda(key, true, block);
    }
}
