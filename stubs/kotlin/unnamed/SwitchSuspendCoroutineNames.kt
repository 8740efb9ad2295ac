// Stand-in for kotlinx.coroutines' flow and channel internals under the names SwitchSuspendLambda (the merged suspend lambda) calls them by; each hands on to kotlinx.coroutines.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.produceIn as produceFlowIn

/** A flow of values, as snapshotFlow and the flow operators give it. */
typealias BasicFlow = Flow<Any?>

/** The collector a flow builder's block emits into. */
typealias EmitScope = FlowCollector<Any?>

/** A flow builder's block run with the scope and the collector (suspend CoroutineScope.(FlowCollector) -> Unit). */
typealias ScopedFlowBlock = Function3<Any?, Any?, Any?, Any?>

/** A value still to come. */
typealias Awaitable = kotlinx.coroutines.Deferred<*>

/** A channel's sending side. */
typealias Sender = SendChannel<Any?>

/** A class as a type token: what events are filtered by. */
typealias TypeToken = kotlin.reflect.KClass<*>

typealias ReflectionFactory = ClassRefFactory

/** A channel operation that failed; [ChannelClosed] failed because the channel is closed (with the cause if there is one). */
open class ChannelFailure

class ChannelClosed(@JvmField val cause: Throwable?) : ChannelFailure()

/** A channel result from its raw value: Unit for success, or a closed or failed state. */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
fun ChannelResultHolder(value: Any?): kotlinx.coroutines.channels.ChannelResult<Any?> = when (value) {
    is ChannelClosed -> kotlinx.coroutines.channels.ChannelResult.closed(value.cause)
    is ChannelFailure -> kotlinx.coroutines.channels.ChannelResult.failure()
    else -> kotlinx.coroutines.channels.ChannelResult.success(value)
}

/** Sends value, with the caller's continuation first as the blocking sender's body passes it. */
fun SendChannel<Any?>.send(continuation: Continuation<*>, value: Any?): Any? =
    CoroutineBuilders.callSuspending(continuation) { send(value) }

/** The cancellation a scope gets once its block has run. */
class ScopeCancellation @JvmOverloads constructor(@JvmField val kind: Int = 0) : java.util.concurrent.CancellationException()

/** Collects a flow into a collector (kinds 0 and 1), run as a suspend block with the scope as receiver. */
class CollectTask(
    private val flow: Any?,
    private val collector: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        CoroutineBuilders.callSuspending(continuation) { (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>) }
}

object ChannelEmitter {
    /** Emits every value of channel to collector; consume cancels the channel when it ends. */
    @JvmStatic
    fun emitAll(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) {
            if (consume) collector.emitAll(channel) else for (value in channel) collector.emit(value)
        }
}

/** The flow's values through a channel produced in scope. */
fun Flow<Any?>.produceIn(scope: CoroutineScope): ReceiveChannel<Any?> = produceFlowIn(scope)

/** Kind 4 of ActionWrapper: the action (a suspend (value) -> Unit) called with each value. */
class ActionWrapper(@JvmField val action: Function2<Any?, Any?, Any?>, @JvmField val kind: Int)

/** Kind 0: passes on to the wrapped action only the values of the type. */
class TypeFilterCollector(@JvmField val kind: Int, private val wrapper: ActionWrapper, private val type: TypeToken) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (type.isInstance(value)) {
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                wrapper.action.invoke(value, continuation)
            }
        }
    }
}

/** A suspend block run with a scope and a value: suspend (CoroutineScope, Any?) -> Unit. */
typealias ScopedCallback = Function3<Any?, Any?, Any?, Any?>

/** Something that holds the value a scoped callback is run with. */
interface BoundValue {
    val content: Any?
}

/** The flow operators under the names SwitchSuspendLambda calls them by. */
typealias FlowFunctions = FlowOps

/** The first value of flow for which the suspending predicate holds. */
fun FlowOps.awaitFirst(flow: Any?, predicate: Any?, continuation: Continuation<*>): Any? = first(flow, predicate, continuation)

/** The flow without repeats of the same value in a row. */
fun FlowOps.deduplicate(flow: Any?): Flow<Any?> = distinctUntilChanged(flow)
