package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One-off effects of a view model (open a screen, prepare the player...): each effect sent reaches
 * one collector of [events] once; up to [capacity] effects wait while nobody collects.
 */
class StateFlowHolder2(capacity: Int) {
    private val channel = Channel<Any?>(capacity)

    @JvmField
    val events: EventStream = EventStream(channel.receiveAsFlow())

    /** Sends [effect]; returns false when [capacity] effects already wait. */
    fun send(effect: Any?): Boolean = channel.trySend(effect).isSuccess
}
