// Stand-in for Firebase Crashlytics' uncaught-exception handling as the merged code names it: the controller and its worker, the settings source, the task that records a crash (logged, never sent) and the wait for it.
package unnamed

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/** The crash reporter's controller under the merged code's name. */
typealias CrashController = CrashReportController

/** The worker that runs the controller's common tasks. */
val CrashReportController.Workers.common: CrashWorker
    get() = CrashWorker(commonExecutor)

/** Runs tasks one after the other on [executor]. */
class CrashWorker(private val executor: ReportExecutor) {
    /** Runs [task] on the executor; the returned task ends with the task that [task] gives. */
    fun submit(task: Callable<Task<*>>): Task<*> =
        Tasks.call(executor, task).continueWithTask(executor) { it.result }
}

/** Gives the crash reporter's settings. */
fun interface SettingsSource {
    fun getSettings(): AppSettings
}

/** Records an uncaught [error] of [thread] at [timestampMillis]; the stand-in logs it and keeps nothing. */
class UncaughtExceptionTask(
    private val controller: CrashController,
    private val timestampMillis: Long,
    private val error: Throwable,
    private val thread: Thread,
    private val settings: SettingsSource,
) : Callable<Task<*>> {
    override fun call(): Task<*> {
        settings.getSettings()
        Log.e("FirebaseCrashlytics", "Uncaught exception on ${thread.name} at $timestampMillis", error)
        return Tasks.forResult(null)
    }
}

object TaskAwait {
    /** Waits up to 4 s for [task]; its failure or a time-out is thrown. */
    @JvmStatic
    fun <T> await(task: Task<T>): T = Tasks.await(task, 4, TimeUnit.SECONDS)
}

object ThreadChecks {
    /** Notes (in the log, without failing) a wait on the main thread. */
    @JvmStatic
    fun verifyThread() {
        if (android.os.Looper.getMainLooper().thread === Thread.currentThread()) {
            Log.d("FirebaseCrashlytics", "Must not be called on a main thread, was called on ${Thread.currentThread().name}.")
        }
    }
}
