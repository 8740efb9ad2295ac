// Stand-in for androidx.work's ConstraintTrackingWorker: runs the worker whose class its input names (constraints are always met here).
package androidx.work.impl.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlin.coroutines.Continuation

class ConstraintTrackingWorker(appContext: Context, private val params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        val className = inputData.getString(ARGUMENT_CLASS_NAME) ?: return Result.failure()
        val delegate = Class.forName(className).asSubclass(ListenableWorker::class.java)
            .getConstructor(Context::class.java, WorkerParameters::class.java)
            .newInstance(applicationContext, params)
        return delegate.startWork()
    }

    companion object {
        const val ARGUMENT_CLASS_NAME = "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"

        /** doWork for a caller that passes its continuation. */
        @JvmStatic
        fun e(worker: ConstraintTrackingWorker, continuation: Continuation<*>): Any? =
            unnamed.CoroutineBuilders.callSuspending(continuation) { worker.doWork() }

        /** Runs [delegate] for [spec] while [tracker] finds its constraints met (always, here): the delegate's result. */
        @JvmStatic
        fun d(
            worker: ConstraintTrackingWorker,
            delegate: ListenableWorker,
            tracker: unnamed.ConstraintsTracker,
            spec: unnamed.WorkSpecRecord,
            continuation: Continuation<*>,
        ): Any? = unnamed.CoroutineBuilders.callSuspending(continuation) {
            if (tracker.areAllConstraintsMet(spec)) delegate.startWork() else Result.retry()
        }
    }
}
