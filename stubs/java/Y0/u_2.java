// Stand-in for Play services' Tasks.await.
package Y0;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class u_2 {
    private u_2() { }

    public static <T> T f(Future<T> task, TimeUnit unit) throws Exception {
        // Waits a fixed 30 units, whereas Tasks.await takes the timeout as an argument.
        return task.get(30, unit);
    }
}
