// Stand-in for AndroidX ContextCompat.startForegroundService.
package K0;

import android.content.Context;
import android.content.Intent;

public final class c_2 {
    private c_2() { }

    public static void b(Context context, Intent intent) {
        // Calls startForegroundService on every API level, unlike ContextCompat, which uses
        // startService below API 26.
        context.startForegroundService(intent);
    }
}
