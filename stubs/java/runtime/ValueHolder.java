// Stand-in for the Compose runtime's MutableState.
package runtime;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ValueHolder {
    private final Set<UiComposer> readers = ConcurrentHashMap.newKeySet();
    private volatile Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        UiComposer reader = UiComposer.composing;
        if (reader != null) {
            readers.add(reader);
        }
        return value;
    }

    public void setValue(Object value) {
        if (Objects.equals(this.value, value)) {
            return;
        }
        this.value = value;
        for (UiComposer reader : readers) {
            reader.invalidate();
        }
    }
}
