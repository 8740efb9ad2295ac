package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Something that is told each value of a state flow it follows. */
typealias StateObserver = FlowCollector<Any?>

/** A source of events, as a flow. */
interface EventSource {
    fun events(): Flow<Any?>
}

/** Takes the items gathered so far, each time one more arrives. */
fun interface ItemSink {
    fun accept(items: List<Any?>)
}

/**
 * Collectors that hand each value on: kind 5 sends it into a producer's channel (channelFlow's
 * forwarding collector), kinds 2 and 7 emit it to a collector (an observer).
 */
class ForwardingCollector(@JvmField val target: Any?, @JvmField val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            5 -> (target as ProducerScope<Any?>).send(value)
            2, 7 -> (target as StateObserver).emit(value)
            else -> throw IllegalArgumentException("No forwarding collector of kind $kind")
        }
    }
}

/** SuspendDispatchLambda2's name for the forwarding collector (kind 2: into the caller's collector). */
typealias ForwardCollector = ForwardingCollector

/** A collector that calls back with each value (kinds 2 and 5: a scroll listener's callback). */
class CallbackCollector(@JvmField val callback: Function1<Any?, Any?>, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        callback.invoke(value)
    }
}

/** Kind 4: gathers each value into items and hands the sink a copy of all gathered so far. */
class ListCollector(@JvmField val kind: Int, @JvmField val items: ArrayList<Any?>, @JvmField val sink: ItemSink) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        items.add(value)
        sink.accept(ArrayList(items))
    }
}
