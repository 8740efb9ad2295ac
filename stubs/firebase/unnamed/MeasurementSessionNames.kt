// Stand-in for Google Analytics for Firebase's session handling on activity resume and pause
// (renamed), as LifecycleEventTask names it: the lifecycle monitor with its session timer, pause
// scheduler and engagement recorder, the feature switches it reads and the stored paused flag.
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

/** Measurement features that can be switched on. */
enum class Features { RESUME_RESET, ELAPSED_REALTIME }

/** The switched-on features; a forced session reset starts a new session on every resume. */
class FeatureConfig {
    @JvmField val enabled: MutableSet<Features> = java.util.Collections.synchronizedSet(HashSet())
    @Volatile @JvmField var sessionResetForced = false

    fun isFeatureEnabled(appId: String?, feature: Features): Boolean = feature in enabled

    fun isSessionResetForced(): Boolean = sessionResetForced
}

/** Measurement's stored state: whether the app was paused long enough to end its session. */
class MeasurementPrefs {
    @JvmField val pausedFlag = AtomicBoolean(false)
}

/** A task that runs after a delay unless cancelled first. */
class TimeoutTask(@JvmField val handler: Handler) {
    private var pending: Runnable? = null

    fun schedule(task: Runnable, delayMillis: Long) {
        cancel()
        pending = task
        handler.postDelayed(task, delayMillis)
    }

    fun cancel() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }
}

/** The current session's times and the task that ends it when it times out. */
class SessionTimer(@JvmField val monitor: Any?) {
    @JvmField val timeoutTask: Any = TimeoutTask(Handler(Looper.getMainLooper()))
    @JvmField var startTime: Long = 0
    @JvmField var lastTime: Long = 0
}

/** Holds the pause that is waiting to take effect (a resume within its delay removes it). */
class PauseScheduler(@JvmField val monitor: Any?) {
    @JvmField var pendingTask: Any? = null
}

/** Runs a while after a pause: the app counts as paused, so the next resume may reset the session. */
class PauseTask(@JvmField val scheduler: PauseScheduler, @JvmField val wallTime: Long, @JvmField val pauseTime: Long) : Runnable {
    override fun run() {
        val monitor = scheduler.monitor as LifecycleMonitor
        (monitor.services as MeasurementHost).store.pausedFlag.set(true)
        monitor.pendingReset = true
        scheduler.pendingTask = null
    }
}

/** Records when the app was last resumed (wall time and, where on, elapsed realtime). */
class EngagementRecorder(@JvmField val monitor: Any?) {
    @JvmField var lastResumeTime: Long = 0
    @JvmField var lastResumeElapsed: Long = 0

    fun record(wallTime: Long, elapsedRealtime: Long) {
        lastResumeTime = wallTime
        lastResumeElapsed = elapsedRealtime
    }
}

/** Follows the app's activities for measurement: its host's services, session timer, pause scheduler and engagement recorder. */
class LifecycleMonitor(@JvmField val services: Any?) {
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val sessionTimer = SessionTimer(this)
    @JvmField val pauseScheduler = PauseScheduler(this)
    @JvmField val engagementRecorder = EngagementRecorder(this)
    @Volatile @JvmField var pendingReset = false

    /** The stand-in's monitor may run on any thread. */
    fun checkState() {}

    fun checkInitialized() {
        if (services == null) throw IllegalStateException("Not initialized")
    }
}
