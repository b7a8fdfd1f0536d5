// Stand-in for kotlinx.coroutines' Flow.
package W1;

import J1.c_2;

public interface e_2 {
    void a(c_2 collector);
}
