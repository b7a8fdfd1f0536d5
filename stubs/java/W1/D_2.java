// Stand-in for kotlinx.coroutines' StateFlow as the SDK names it.
package W1;

import flow.StateStream;

public interface D_2 extends StateStream {
}
