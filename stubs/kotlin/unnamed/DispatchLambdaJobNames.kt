// Stand-in name for kotlinx.coroutines' Job as SuspendDispatchLambda2 calls it (joined with an explicit continuation through SuspendCalls' Job.join): hands on to kotlinx-coroutines.
package unnamed

/** A job that a coroutine waits for before running its block. */
typealias JobRef = kotlinx.coroutines.Job

/** A channel-flow producer as SuspendDispatchLambda2 kinds 10 and 13 hold it (to send into, close, or await closing). */
typealias ProducerHandle = kotlinx.coroutines.channels.ProducerScope<Any?>
typealias ProducerJob = kotlinx.coroutines.channels.ProducerScope<Any?>

/** awaitClose with an explicit continuation. */
typealias ProducerUtils = ChannelSupport

/** The mutex a timed sender holds while it sends (locked and unlocked with explicit continuations, as MutexImpl): kotlinx-coroutines' Mutex. */
class MutexHandle(private val mutex: kotlinx.coroutines.sync.Mutex = kotlinx.coroutines.sync.Mutex()) : kotlinx.coroutines.sync.Mutex by mutex {
    /** lock() for a caller that passes its continuation. */
    fun lock(continuation: kotlin.coroutines.Continuation<*>): Any? = CoroutineBuilders.callSuspending(continuation) { mutex.lock(null) }
}
typealias SendMutex = kotlinx.coroutines.sync.Mutex

/** The loaded main dispatcher (its immediate form runs at once when already on the main thread). */
object MainDispatchers {
    @JvmStatic val instance: kotlinx.coroutines.MainCoroutineDispatcher
        get() = kotlinx.coroutines.Dispatchers.Main
}

/** kotlinx.coroutines' cancelConsumed: cancels a consumed channel, with [cause] as a cancellation's cause. */
object ChannelUtils {
    @JvmStatic
    fun cancelConsumed(channel: kotlinx.coroutines.channels.ReceiveChannel<*>, cause: Throwable?) {
        channel.cancel(cause?.let { it as? java.util.concurrent.CancellationException ?: java.util.concurrent.CancellationException("Channel was consumed, consumer had failed").apply { initCause(it) } })
    }
}
