// Stand-in for core's handler helper as the merged code names it: a handler whose messages are not synchronised with vsync.
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper

object HandlerFactory {
    /** An asynchronous handler on [looper] where the platform has one (API 28+), else a plain one. */
    @JvmStatic
    fun forLooper(looper: Looper): Handler =
        if (Build.VERSION.SDK_INT >= 28) Handler.createAsync(looper) else Handler(looper)
}
