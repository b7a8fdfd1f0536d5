// Stand-in for kotlinx.coroutines' StateFlowImpl.
package W1;

import J1.c_2;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class F_2 implements q_2 {
    private final List<c_2> collectors = new CopyOnWriteArrayList<>();
    private volatile Object value;

    public F_2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    // Sets update when the value equals expect (null: always); collectors hear only real changes.
    public boolean g(Object expect, Object update) {
        synchronized (this) {
            if (expect != null && !Objects.equals(value, expect)) {
                return false;
            }
            if (Objects.equals(value, update)) {
                return true;
            }
            value = update;
        }
        for (c_2 collector : collectors) {
            collector.d(update);
        }
        return true;
    }

    @Override
    public void a(c_2 collector) {
        collectors.add(collector);
        collector.d(value);
    }
}
