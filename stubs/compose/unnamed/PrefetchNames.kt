// Stand-in for Compose foundation's lazy-layout prefetch internals: prefetch requests, their handles, the
// schedulers that run them (one posts to an Android Handler, forward-scrolling requests first) and trace
// labels. The stand-in's lazy lists compose every item, so a request only records that its index was run.
package unnamed

import android.os.Handler
import android.os.Looper

/** What can be done with a scheduled prefetch: cancel it or ask for it to run soon. */
interface PrefetchHandle {
    fun cancel()
    fun markAsUrgent()
}

/** The handle given when nothing was scheduled. */
object EmptyPrefetchHandle : PrefetchHandle {
    override fun cancel() {}
    override fun markAsUrgent() {}
}

/** The indexes a prefetcher's requests have run for ([kind] as the merged constructor passes it). */
class PrefetchQueueState(@JvmField val kind: Int) {
    @JvmField val done = ArrayList<Int>()
}

/** A measurement constraint, packed into a long. */
class PrefetchConstraints(@JvmField val value: Long)

/** Takes prefetch requests and runs them later. */
interface PrefetchScheduler {
    fun schedule(request: PrefetchRequest)
}

/** One prefetch of the item at [index]; running it records the index in [requested]. */
class PrefetchRequest(
    @JvmField val parent: Any?,
    @JvmField val index: Int,
    @JvmField val requested: PrefetchQueueState,
    @JvmField val onItemMeasured: Function1<*, *>?
) : PrefetchHandle, Runnable {
    @JvmField var constraints: PrefetchConstraints? = null
    @JvmField var cancelled = false
    @JvmField var urgent = false

    override fun cancel() { cancelled = true }
    override fun markAsUrgent() { urgent = true }

    override fun run() {
        if (!cancelled && index !in requested.done) requested.done.add(index)
    }
}

/** A request with its order: 1 (scrolling forward) runs before 0. */
class PrioritizedRequest(@JvmField val priority: Int, @JvmField val request: PrefetchRequest)

/** Runs queued requests from one post to [handler]: higher priority first, urgent ones before the rest. */
class HandlerPrefetchScheduler(@JvmField val handler: Handler = Handler(Looper.getMainLooper())) : PrefetchScheduler, Runnable {
    @JvmField val queue = ArrayList<PrioritizedRequest>()
    @JvmField var scheduled = false

    override fun schedule(request: PrefetchRequest) {
        queue.add(PrioritizedRequest(0, request))
        if (!scheduled) {
            scheduled = true
            handler.post(this)
        }
    }

    override fun run() {
        scheduled = false
        val pending = queue.sortedWith(compareByDescending<PrioritizedRequest> { it.request.urgent }.thenByDescending { it.priority })
        queue.clear()
        for (entry in pending) entry.request.run()
    }
}

/** Trace sections of the lazy layouts: the stand-in keeps no trace, only the last label and value. */
object PrefetchTracing {
    @JvmField var lastLabel: String? = null
    @JvmField var lastValue: Int = 0

    @JvmStatic fun trace(value: Int, label: String) {
        lastLabel = label
        lastValue = value
    }
}
