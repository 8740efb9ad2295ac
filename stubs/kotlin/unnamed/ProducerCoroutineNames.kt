// Stand-in names of kotlinx.coroutines' producer channel internals that DeferredJob uses (the buffered channel, its iterator, the cancellation cause): each hands on to kotlinx-coroutines.
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.selects.SelectClause1

/** A producer's channel: a kotlinx [Channel] of [capacity] (rendezvous by default). */
class ChannelBuffer @JvmOverloads constructor(capacity: Int = Channel.RENDEZVOUS) {
    @JvmField
    val channel: Channel<Any?> = Channel(capacity)

    /**
     * Closes the channel with cause; with cancel, also drops what is buffered (the channel is cancelled).
     * True when this call closed it.
     */
    fun closeOrCancel(cause: Throwable?, cancel: Boolean): Boolean {
        val closed = channel.close(cause)
        if (cancel) {
            channel.cancel(cause as? CancellationException ?: CancellationException("Channel was cancelled").also { it.initCause(cause) })
        }
        return closed
    }

    fun close(cause: Throwable?): Boolean = channel.close(cause)

    fun getOnReceive(): SelectClause1<*> = channel.onReceive

    fun getOnReceiveCatching(): SelectClause1<*> = channel.onReceiveCatching

    /** The boxed ChannelResult of trying to take an element now. */
    fun tryReceive(): Any? = channel.tryReceive()

    suspend fun send(element: Any?) = channel.send(element)

    fun send(continuation: Continuation<*>, element: Any?): Any? =
        CoroutineBuilders.callSuspending(continuation) { channel.send(element) }

    /** The boxed ChannelResult of trying to send element now. */
    fun trySend(element: Any?): Any? = channel.trySend(element)

    companion object {
        @JvmStatic
        fun receiveImpl(buffer: ChannelBuffer, continuation: Continuation<*>): Any? =
            CoroutineBuilders.callSuspending(continuation) { buffer.channel.receive() }

        @JvmStatic
        fun receiveCatchingImpl(buffer: ChannelBuffer, continuation: Continuation<*>): Any? =
            CoroutineBuilders.callSuspending(continuation) { buffer.channel.receiveCatching() }
    }
}

/** Iterates a [ChannelBuffer]: [hasNext] suspends until an element comes or the channel closes. */
class ChannelItemIterator(buffer: ChannelBuffer) {
    private val iterator: ChannelIterator<Any?> = buffer.channel.iterator()

    fun hasNext(continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) { iterator.hasNext() }

    operator fun next(): Any? = iterator.next()
}

object CancellationSupport {
    /** cause itself when it is a CancellationException, else a cancellation of job caused by it. */
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmStatic
    fun toCancellationException(job: Job, cause: Throwable?): CancellationException =
        cause as? CancellationException
            ?: kotlinx.coroutines.JobCancellationException("${job.javaClass.simpleName} was cancelled", cause, job)
}
