// Stand-in for AppCompat's menu-inflater logging: a failed reflective menu callback is logged.
package unnamed;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {
    }

    public static void report(Throwable error) {
        Log.w("SupportMenuInflater", "Error invoking menu item callback", error);
    }
}
