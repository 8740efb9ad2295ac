// Stand-in for kotlinx.coroutines.flow's operators and terminal calls as the decompiled code calls them (explicit continuations, untyped blocks): hands on to kotlinx-coroutines.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow as asReadOnly
import kotlinx.coroutines.flow.collectLatest as collectLatestValues
import kotlinx.coroutines.flow.distinctUntilChanged as distinctValues
import kotlinx.coroutines.flow.first as firstValue
import kotlinx.coroutines.flow.firstOrNull as firstValueOrNull
import kotlinx.coroutines.flow.flow as buildFlow
import kotlinx.coroutines.flow.stateIn as stateInScope
import kotlinx.coroutines.isActive as contextIsActive
import kotlinx.coroutines.job as contextJob

object FlowOps {
    @Suppress("UNCHECKED_CAST")
    private fun <T> flowOf(flow: Any?): Flow<T> = flow as Flow<T>

    @JvmStatic
    fun firstOrNull(flow: Any?, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) { flowOf<Any?>(flow).firstValueOrNull() }

    @JvmStatic
    fun first(flow: Any?, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) { flowOf<Any?>(flow).firstValue() }

    /** A read-only view of the state flow. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun asStateFlow(flow: Any?): StateFlow<Any?> = (flow as kotlinx.coroutines.flow.MutableStateFlow<Any?>).asReadOnly()

    /** The first value for which the suspending predicate holds. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun first(flow: Any?, predicate: Any?, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) { flowOf<Any?>(flow).firstValue(predicate as suspend (Any?) -> Boolean) }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun collectLatest(flow: Any?, action: Any?, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) { flowOf<Any?>(flow).collectLatestValues(action as suspend (Any?) -> Unit) }

    @JvmStatic
    fun distinctUntilChanged(flow: Any?): Flow<Any?> = flowOf<Any?>(flow).distinctValues()

    @JvmStatic
    fun distinctChanges(flow: Any?): Flow<Any?> = flowOf<Any?>(flow).distinctValues()

    @JvmStatic
    fun stateIn(flow: Any?, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): StateFlow<Any?> =
        flowOf<Any?>(flow).stateInScope(scope, started, initialValue)
}

/** kotlinx.coroutines.flow.flow { } for a decompiled block: a suspend FlowCollector.() -> Unit. */
object FlowBuilders {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun flow(block: Any?): Flow<Any?> = buildFlow(block as suspend FlowCollector<Any?>.() -> Unit)
}

/** The job helpers of kotlinx.coroutines (Job.cancel, CoroutineContext.job, CoroutineContext.isActive). */
object JobUtils {
    @JvmStatic
    fun cancel(job: Job?) {
        job?.cancel(null)
    }

    @JvmStatic
    fun jobOf(context: CoroutineContext): Job = context.contextJob

    @JvmStatic
    fun isActive(context: CoroutineContext): Boolean = context.contextIsActive

    /** Job.invokeOnCompletion with the handler called at once when the job is already complete. */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun invokeOnCompletion(job: Job, onCancelling: Boolean, handler: Any?): kotlinx.coroutines.DisposableHandle =
        job.invokeOnCompletion(onCancelling, true, handler as (Throwable?) -> Unit)

    /** Cancels the job's children and keeps the job itself active. */
    @JvmStatic
    fun cancelChildren(job: Job) {
        job.cancelChildren(null)
    }

    /** A new active job with no parent (kotlinx.coroutines.Job()). */
    @JvmStatic
    fun newJob(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.Job(null)
}

/** Markers that the flow operators' state machines compare by identity (no value yet, a null value). */
object FlowMarkers {
    @JvmField
    val done: Any = Marker("DONE")

    @JvmField
    val nullValue: Any = Marker("NULL")

    private class Marker(private val name: String) {
        override fun toString(): String = "<$name>"
    }
}
