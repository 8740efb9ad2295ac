// Stand-in for work-runtime's constraint tracking as ConstraintTrackingWorker's merged coroutines use it: the tracker of
// a work spec's constraints and the wait for them to stop being met. This host meets every constraint (see
// ConstraintTrackingWorker), so the wait lasts until the work is cancelled.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.awaitCancellation

typealias DelegateWorker = androidx.work.ListenableWorker

/** Tracks whether a work spec's constraints are met. */
class ConstraintsTracker {
    fun areAllConstraintsMet(spec: WorkSpecRecord): Boolean = true
}

object ConstraintWaiter {
    /** Suspends until [spec]'s constraints stop being met, then gives the stop reason; they never stop being met here. */
    @JvmStatic
    fun awaitStopReason(tracker: ConstraintsTracker, spec: WorkSpecRecord, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) { awaitCancellation() }
}
