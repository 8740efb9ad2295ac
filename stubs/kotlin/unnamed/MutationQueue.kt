// Stand-in for the coroutine gate that the decompiled gesture code waits on: suspended waiters that a signal resumes, one at a time, on kotlinx.coroutines.
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MutationQueue {
    private val waiters = ArrayDeque<CancellableContinuation<Any?>>()
    private var closed = false
    private var closeCause: Throwable? = null

    fun hasWaiters(): Boolean = synchronized(this) { waiters.isNotEmpty() }

    /** Resumes the longest waiting caller of await with value; does nothing when none waits. */
    fun resume(value: Any?) {
        val waiter = synchronized(this) { waiters.removeFirstOrNull() } ?: return
        waiter.resume(value)
    }

    /** Suspends until resume is called (or returns at once once the queue is closed). */
    suspend fun await(): Any? = suspendCancellableCoroutine { cont ->
        val cause: Throwable?
        synchronized(this) {
            if (!closed) {
                waiters.addLast(cont)
                cont.invokeOnCancellation { synchronized(this) { waiters.remove(cont) } }
                return@suspendCancellableCoroutine
            }
            cause = closeCause
        }
        if (cause != null) cont.resumeWithException(cause) else cont.resume(null)
    }

    /** Closes the queue: every waiter, now and later, goes on (with cause, if one is given). */
    fun close(cause: Throwable?) {
        val all = synchronized(this) {
            closed = true; closeCause = cause
            ArrayList(waiters).also { waiters.clear() }
        }
        all.forEach { if (cause != null) it.resumeWithException(cause) else it.resume(null) }
    }
}
