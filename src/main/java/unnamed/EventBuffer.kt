package unnamed

/** One event name waiting in an [EventBuffer]. */
class BufferedEvent(@JvmField val name: String)

/**
 * Event names collected under [mutex] into [pending]; a full batch (the merged coroutine's kind 19 hands one over
 * every tenth event) goes to [onFlush].
 */
class EventBuffer(private val onFlush: (List<Any?>) -> Unit) {
    @JvmField val mutex = MutexImpl()

    @JvmField val pending: MutableList<BufferedEvent> = ArrayList()

    companion object {
        @JvmStatic
        fun flush(buffer: EventBuffer, batch: List<Any?>) {
            buffer.onFlush(batch)
        }
    }
}

/** A read-only view of a [MutableStateRef]. */
typealias StateRef = kotlinx.coroutines.flow.StateFlow<Any?>
