// Stand-in for kotlinx.coroutines' waiter queues (a mutex's or a channel's suspended callers): waiters are added and taken off on cancellation.
package unnamed

import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.ConcurrentLinkedQueue

/** The callers waiting, in arrival order. */
class WaiterList {
    private val waiters = ConcurrentLinkedQueue<Any>()

    fun add(waiter: Any) {
        waiters.add(waiter)
    }

    fun remove(waiter: Any): Boolean = waiters.remove(waiter)

    fun poll(): Any? = waiters.poll()
}

/** A caller waiting to be resumed (a lock's owner). */
class ResumeWaiter(@JvmField val continuation: CancellableContinuation<Unit>, @JvmField val owner: Any?)

/** A caller waiting to receive an element. */
class ReceiveWaiter(@JvmField val continuation: CancellableContinuation<Any?>)
