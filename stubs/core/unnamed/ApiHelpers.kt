// Stand-in for AndroidX's API-level helpers: whether tracing is on (API 29) and suppressing a ViewGroup's layout (API 29).
package unnamed

import android.os.Trace
import android.view.ViewGroup

object TraceApi29 {
    @JvmStatic fun isEnabled(): Boolean = Trace.isEnabled()
}

object ViewGroupApi29 {
    @JvmStatic fun suppressLayout(group: ViewGroup, suppress: Boolean) = group.suppressLayout(suppress)
}
