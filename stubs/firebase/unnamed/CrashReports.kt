// Stand-in for Firebase Crashlytics' startup report sending (renamed): the settings, the controller, its coordinator and worker; no report is kept or sent.
package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The crash reporter's settings, as fetched at app startup. */
class AppSettings

/** Runs the crash reporter's work, one task after another. */
class ReportExecutor : Executor {
    private val executor = Executors.newSingleThreadExecutor()

    override fun execute(command: Runnable) = executor.execute(command)
}

/** Sends the crash reports left from earlier runs once the settings came. */
class CrashReportController {
    @JvmField
    val reportingCoordinator = ReportingCoordinator()

    @JvmField
    val workers = Workers()

    /** Completed once the reports left from earlier runs are dealt with. */
    @JvmField
    val unsentReportsHandled = TaskCompletionSource<Void?>()

    /** The marker of a crash in the last run: a FlexibleWrapper holding the marker's file name (primary) and the CrashFileStore it is in (secondary). */
    @JvmField
    var crashMarker: FlexibleWrapper? = null

    @JvmField
    var sessionRepository = CrashSessionRepository(null)

    @JvmField
    var dataCollection = DataCollectionFlag(false)

    /** The crash reporter's files (null until the reporter is set up with a directory). */
    @JvmField
    var fileStore: ReportFileStore? = null

    /** Completed once the user chose to send or delete the cached reports. */
    @JvmField
    val reportActionTask = TaskCompletionSource<Any?>()

    /** Whether data collection is on: its output completes once it is. */
    @JvmField
    val collectionArbiter = CompositeBuilder(null).also { it.output = TaskCompletionSource<Any?>() }

    class ReportingCoordinator {
        /** Where the reports are stored: a ReportPersistence. */
        @JvmField
        var persistence: Any? = null

        /** Sends the stored reports on executor; none is stored here. */
        fun sendReports(token: String?, executor: ReportExecutor): Task<Void?> = Tasks.forResult(null)
    }

    class Workers {
        @JvmField
        val commonExecutor = ReportExecutor()
    }

    companion object {
        /** The cached report files among the crash reporter's files. */
        @JvmField
        val REPORT_FILTER = ReportFileFilter()

        /** Records the app exception events written before the last exit; none is kept here. */
        @JvmStatic
        fun logAppExceptionEvents(controller: CrashReportController) {}
    }
}
