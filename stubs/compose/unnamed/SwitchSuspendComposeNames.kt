// Stand-in for Compose foundation's pieces under the names SwitchSuspendLambda (the merged suspend lambda) calls them by: the focusable node's interaction emit with its job-completion fallback, and the collector that restarts a block for each value of a snapshot flow.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** The source the focusable node emits its focus interactions into. */
typealias InteractionEmitter = MutableInteractionSource

/** The focus gained, and its end. */
typealias StartSignal = FocusGained
typealias StopSignal = FocusLost

/** The handle registered on the node's job, disposed once the interaction was emitted. */
typealias CompletionHandle = kotlinx.coroutines.DisposableHandle

/** Emits a focus gain, with the caller's continuation last. */
fun MutableInteractionSource.sendStart(signal: StartSignal, continuation: Continuation<*>): Any? =
    CoroutineBuilders.callSuspending(continuation) { emit(signal) }

/** Emits a focus loss, with the caller's continuation last. */
fun MutableInteractionSource.sendStop(signal: StopSignal, continuation: Continuation<*>): Any? =
    CoroutineBuilders.callSuspending(continuation) { emit(signal) }

/**
 * Kind 0: for each value, cancels the block still running for the previous one ([first], a
 * ValueRef holding its job) and starts [third] (a suspend (value) -> Unit) for this value in
 * [second], the scope, undispatched.
 */
class CaseCollector(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val latest = first as ValueRef
                (latest.value as Job?)?.cancel()
                val block = third as Function2<Any?, Any?, Any?>
                latest.value = (second as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
                    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(value, it) }
                }
            }
            else -> throw IllegalArgumentException("No collector of kind $kind")
        }
    }
}
