// Stand-in for Crashlytics' breadcrumbs and Firebase Analytics' connector under the decompiled code's names: a crash reporter's core keeps log lines stamped with the time since it started, written in order by its worker; the analytics connector keeps the events it is asked to log.
package unnamed

import android.os.Bundle
import java.util.concurrent.Executor

/** Runs submitted tasks on its executor, in submission order when the executor is serial. */
class TaskWorker(private val executor: Executor) {
    fun submit(task: Runnable) {
        executor.execute(task)
    }
}

/** The crash reporter's workers. */
class CrashlyticsExecutors(@JvmField val commonWorker: Any)

/** The crash reporter's core: when it started, its workers, and the log lines it keeps. */
class CrashlyticsCoreRef(@JvmField val startTime: Long, @JvmField val executors: CrashlyticsExecutors) {
    @JvmField
    val logLines = java.util.Collections.synchronizedList(ArrayList<Pair<Long, String>>())

    fun writeToLog(elapsedMillis: Long, message: String) {
        logLines.add(elapsedMillis to message)
    }
}

/** Takes breadcrumbs into [core]'s log. */
class BreadcrumbHandler(@JvmField val core: CrashlyticsCoreRef)

/** Writes one breadcrumb into the core's log. */
class BreadcrumbLogTask(private val core: CrashlyticsCoreRef, private val elapsedMillis: Long, private val message: String) : Runnable {
    override fun run() {
        core.writeToLog(elapsedMillis, message)
    }
}

/** Where analytics events are sent as breadcrumbs once a handler is registered. */
interface BreadcrumbProvider {
    fun registerBreadcrumbHandler(handler: BreadcrumbHandler)
}

/** Logs an analytics event for the crash reporter. */
interface AnalyticsEventLogger {
    fun logEvent(parameters: Bundle)
}

/** The analytics connector: logs an event under an origin. */
interface AnalyticsConnection {
    fun logEvent(origin: String, name: String, parameters: Bundle)
}

/** The connector as it keeps the events logged through it (origin, name, parameters), in order. */
class AnalyticsConnectionImpl : AnalyticsConnection {
    @JvmField
    val events = java.util.Collections.synchronizedList(ArrayList<Triple<String, String, Bundle>>())

    override fun logEvent(origin: String, name: String, parameters: Bundle) {
        events.add(Triple(origin, name, parameters))
    }
}
