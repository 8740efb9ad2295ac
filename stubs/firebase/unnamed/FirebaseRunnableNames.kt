// Stand-in for Firebase internals that DispatchRunnable runs (renamed): a thread factory's priority and strict-mode policy, and Performance Monitoring's lazily opened preferences.
package unnamed

import android.content.SharedPreferences
import android.os.StrictMode

/** The priority and strict-mode policy the threads of a Firebase executor run with. */
class PriorityTask(@JvmField val priority: Int, @JvmField val policy: StrictMode.ThreadPolicy?)

/** Performance Monitoring's device cache: its preferences, opened on first use. */
class PrefsHolder {
    @JvmField
    @Volatile
    var prefs: SharedPreferences? = null
}
