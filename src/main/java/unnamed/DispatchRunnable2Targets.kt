package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import android.content.SharedPreferences
import java.util.ArrayDeque
import java.util.concurrent.Executor

/** A job that DispatchRunnable2 kind 0 cancels. */
typealias CancellableJob = kotlinx.coroutines.Job

/** An observer of the process lifecycle; at most one is registered through the holder. */
open class AppLifecycleObserver : DefaultLifecycleObserver

object AppLifecycleObserverHolder {
    @JvmStatic
    var current: AppLifecycleObserver? = null
}

/** Counts the runs still pending; each finished run lowers it by one. */
class Throttler {
    @JvmField
    var pendingCount = 0
}

/** Runs [update] when the scheduled run comes. */
class ScheduledUpdater(private val update: Runnable) {
    fun runUpdate() = update.run()
}

/** Entries kept in preferences under [prefsKey], each followed by [separator]. */
class PersistentQueue(
    @JvmField val prefs: SharedPreferences,
    @JvmField val prefsKey: String,
    @JvmField val separator: String
) {
    @JvmField
    val entries = ArrayDeque<String>()
}

/** An action run later; invoking it runs it. */
abstract class PendingAction : Runnable, () -> Any? {
    override fun invoke(): Any? {
        run()
        return Unit
    }
}

/** Hands its retries to [executor]; each retry runs [retry]. */
class RetryScheduler(@JvmField val executor: Executor, @JvmField val retry: Runnable)

/** The task that runs one retry of [scheduler]. */
class RetryDispatchTask(@JvmField val scheduler: RetryScheduler, @JvmField val kind: Int) : Runnable {
    override fun run() = scheduler.retry.run()
}

/** A sync that runs [sync] when performed. */
class SyncJob(private val sync: Runnable) {
    companion object {
        @JvmStatic
        fun performSync(job: SyncJob) = job.sync.run()
    }
}

/** Runs [onScheduled] when its scheduled frame comes. */
class FrameScheduler(private val action: Runnable) {
    fun onScheduled() = action.run()
}
