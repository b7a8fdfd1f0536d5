// Stand-in for Compose's collectAsState, Updater.set and updateChangedFlags.
package runtime;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class ComposeSupport {
    private ComposeSupport() { }

    public static ValueHolder collectState(Flow flow, Object initial, Object context, UiComposer cc, int changed, int defaults) {
        Object held = cc.remembered();
        if (held != SlotMarkers.empty) {
            return (ValueHolder) held;
        }
        ValueHolder state = new ValueHolder(initial);
        cc.storeRemembered(state);
        flow.collect((value, continuation) -> {
            state.setValue(value);
            return Unit.INSTANCE;
        }, new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                ResultKt.throwOnFailure(result);
            }
        });
        return state;
    }

    public static void setProperty(UiComposer cc, Function2 setter, Object value) {
        cc.apply(value, setter);
    }

    public static int changedFlags(int flags) {
        return flags;
    }
}
