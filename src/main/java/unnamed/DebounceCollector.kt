/*
 * Passes values from a producer channel to a collector through a select loop with a fixed 5000 ms
 * timeout. collect starts a ProducerJob over a new channel, then on each pass builds a select.
 * That select holds a timeout clause while a value is pending and a receive clause on the channel
 * at all times. The pending value lives in pendingValueRef, which the clause actions share, and
 * the loop ends once it holds FlowMarkers.done.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class DebounceCollector(
    private val sourceFlow: FlowSource,
    private val emitBlock: FlowLauncher
) {
    suspend fun collect(scope: FlowScope, collector: Emitter) {
        val no = SuspendAction(emitBlock, null, 7)
        val a = kotlin.coroutines.EmptyCoroutineContext
        val bn = OverflowPolicy.SUSPEND
        val be = StartMode.DEFAULT
        val kn = ChannelFactory.create(0, 4, bn)
        val context: CoroutineContext = ContextUtils.newContext(scope, a)
        val j = ProducerJob(context, kn)
        j.start(be, j, no)
        val values: ValueChannel = j
        val pendingValueRef = ValueRef(0)
        while (pendingValueRef.element !== FlowMarkers.done) {
            val timeoutRef = LongHolder(0)
            if (pendingValueRef.element != null) {
                // The timeout is set only while a value is pending. At 5000 the value waits in the
                // select rather than being emitted at once.
                timeoutRef.element = 5000L
                if (timeoutRef.element < 0L) {
                    Preconditions.invalidArgument("Debounce timeout should not be negative")
                    return
                }
                if (timeoutRef.element == 0L) {
                    val value = pendingValueRef.element
                    // FlowMarkers.nullValue stands for a null coming from upstream, so it is
                    // turned back into null before emitting.
                    collector.emit(if (value === FlowMarkers.nullValue) null else value)
                    pendingValueRef.element = null
                }
            }
            val select = SelectClauseSet(coroutineContext)
            if (pendingValueRef.element != null) {
                TimeoutClauses.onTimeout(
                    select, timeoutRef.element,
                    PendingEmitAction(collector, pendingValueRef, null, 5)
                )
            }
            select.onClause(values.receiveClause(), ReceiveAction(pendingValueRef, collector, null, 12))
            // The fast path is taken when a clause is already ready; otherwise the call suspends
            // until one is.
            if (select.canSelectFast()) {
                select.selectFast()
            } else {
                select.selectSuspend()
            }
        }
    }
}
