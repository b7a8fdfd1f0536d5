// Stand-in for Compose's collectAsState, Updater.set and updateChangedFlags.
package runtime;

import W1.e_2;

import kotlin.jvm.functions.Function2;

public final class ComposeSupport {
    private ComposeSupport() { }

    public static ValueHolder collectState(e_2 flow, Object initial, Object context, UiComposer cc, int changed, int defaults) {
        Object held = cc.remembered();
        if (held != SlotMarkers.empty) {
            return (ValueHolder) held;
        }
        ValueHolder state = new ValueHolder(initial);
        cc.storeRemembered(state);
        flow.a(value -> {
            state.setValue(value);
            return null;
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
