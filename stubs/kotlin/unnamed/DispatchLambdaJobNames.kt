// Stand-in name for kotlinx.coroutines' Job as SuspendDispatchLambda2 calls it (joined with an explicit continuation through SuspendCalls' Job.join): hands on to kotlinx-coroutines.
package unnamed

/** A job that a coroutine waits for before running its block. */
typealias JobRef = kotlinx.coroutines.Job

/** A channel-flow producer as SuspendDispatchLambda2 kinds 10 and 13 hold it (to send into, close, or await closing). */
typealias ProducerHandle = kotlinx.coroutines.channels.ProducerScope<Any?>
typealias ProducerJob = kotlinx.coroutines.channels.ProducerScope<Any?>

/** awaitClose with an explicit continuation. */
typealias ProducerUtils = ChannelSupport

/** The mutex a timed sender holds while it sends (locked and unlocked with explicit continuations, as MutexImpl). */
typealias MutexHandle = kotlinx.coroutines.sync.Mutex
typealias SendMutex = kotlinx.coroutines.sync.Mutex

/** The loaded main dispatcher (its immediate form runs at once when already on the main thread). */
object MainDispatchers {
    @JvmStatic val instance: kotlinx.coroutines.MainCoroutineDispatcher
        get() = kotlinx.coroutines.Dispatchers.Main
}
