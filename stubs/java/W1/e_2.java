// Stand-in for kotlinx.coroutines' Flow: a collector gets the current value now and each change after.
package W1;

import J1.c_2;

public interface e_2 {
    void a(c_2 collector);
}
