package unnamed

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the activity's lifecycle: the first time it resumes, the start is over, and the time
 * since the recorded startup is logged once.
 */
class AppActivityLifecycle(private val startupTimeManager: AppStartupTimeManager) : LifecycleEventObserver {
    /** How long the start took (ms), once the activity has first resumed. */
    @Volatile
    var startupDuration: Long? = null
        private set

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME || startupDuration != null) return
        val startedAt = startupTimeManager.startupTime ?: return
        val duration = SystemClock.elapsedRealtime() - startedAt
        startupDuration = duration
        Log.i("AppActivityLifecycle", "app start took $duration ms")
    }
}
