// Stand-in for kotlinx.coroutines' ReadonlyStateFlow.
package W1;

import J1.c_2;

public final class r_2 implements D_2 {
    private final q_2 flow;

    public r_2(q_2 flow) {
        this.flow = flow;
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    @Override
    public void a(c_2 collector) {
        flow.a(collector);
    }
}
