/*
 * Two suspend building blocks. The first is a flow that runs an action on each upstream value
 * before passing the value downstream. The second is a task that, when run in a coroutine, sends a
 * prepared JSON event into an EventTracker's stream.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonObject

/** [upstream] with [action] run on each value before it is passed on. */
class OnEachFlow(
    private val upstream: Flow<*>,
    private val action: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val onValue = action as suspend (Any?) -> Unit
        // The action finishes before the collector sees the value, so an action that throws keeps
        // that value from reaching downstream.
        upstream.collect { value ->
            onValue(value)
            collector.emit(value)
        }
    }
}

/** Sends [event] to [tracker]'s stream. */
class TrackEventTask(
    private val tracker: EventTracker,
    private val event: JsonObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.send(event)
    }
}
