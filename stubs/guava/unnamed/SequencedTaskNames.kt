// Stand-in for Guava's ExecutionSequencer pieces as the sequencer code names them: the settled start future, the task executor and its run state, the sequenced callable, the runnable future task and its body, the non-cancelling view, the completion listener and the direct executor.
package unnamed

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.Executor
import java.util.concurrent.RunnableFuture
import java.util.concurrent.atomic.AtomicReference

/** b: a future already done, that the first sequenced task waits on. */
object eo3 {
    @JvmField
    val b: ListenableFuture<Any?> = Futures.immediateFuture(null)
}

/**
 * Runs one sequenced task on its delegate (b) unless the task was cancelled first; a is the
 * sequencer it belongs to, and its value the run state.
 */
class vk2(state: RunState) : AtomicReference<RunState>(state), Executor {
    @JvmField
    var a: Any? = null

    @JvmField
    var b: Executor? = null

    override fun execute(command: Runnable) {
        if (get() == RunState.CANCELLED) return
        b!!.execute(command)
    }
}

/**
 * A sequenced callable (kind 28): starts [callable] once its executor moves from not run to
 * started, else gives a cancelled future.
 */
class c86(private val executor: vk2?, private val flag: Boolean, private val callable: AsyncJob?, private val kind: Int) {
    fun call(): ListenableFuture<*> {
        if (executor != null && !executor.compareAndSet(RunState.NOT_RUN, RunState.STARTED)) {
            return Futures.immediateCancelledFuture<Any?>()
        }
        return callable!!.call()
    }
}

/** A future that runs its body (h) when run, and takes the body's future as its own outcome. */
class e28 : ListenableFutureBase(), RunnableFuture<Any?> {
    @JvmField
    var h: d28? = null

    override fun run() {
        val body = h ?: return
        h = null
        if (!isDone) body.run()
    }
}

/** The body of a future task: calls the task and hands its future (or failure) to the owner. */
class d28(private val owner: e28, private val task: c86) : Runnable {
    override fun run() {
        try {
            owner.setFuture(task.call())
        } catch (error: Throwable) {
            owner.setException(error)
        }
    }
}

/** Future views. */
object d53 {
    /** A view of [future] whose cancellation does not cancel [future]. */
    @JvmStatic
    fun f(future: ListenableFuture<*>): ListenableFuture<Any?> {
        @Suppress("UNCHECKED_CAST")
        return Futures.nonCancellationPropagating(future as ListenableFuture<Any?>)
    }

    /** Guava's transformAsync: [function] applied to [future]'s value on [executor]. */
    @JvmStatic
    fun i(future: ListenableFuture<*>, function: com.google.common.util.concurrent.AsyncFunction<*, *>, executor: java.util.concurrent.Executor): ListenableFuture<Any?> {
        @Suppress("UNCHECKED_CAST")
        return Futures.transformAsync(future as ListenableFuture<Any?>, function as com.google.common.util.concurrent.AsyncFunction<Any?, Any?>, executor)
    }
}

/**
 * The sequencer's listener (kind 2) on a task's future and its output: once the task is done the
 * next task may start (the new future takes the old one's outcome); if the output was cancelled
 * before the task started, the task is cancelled and never runs.
 */
class jf0(
    private val taskFuture: e28,
    private val newFuture: SettableResult,
    private val oldFuture: ListenableFuture<*>,
    private val outputFuture: ListenableFuture<*>,
    private val executor: vk2,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (taskFuture.isDone) {
            newFuture.setFuture(oldFuture)
        } else if (outputFuture.isCancelled && executor.compareAndSet(RunState.NOT_RUN, RunState.CANCELLED)) {
            taskFuture.cancel(false)
        }
    }
}

/** The direct executor. */
object h12 {
    @JvmField
    val INSTANCE: Executor = MoreExecutors.directExecutor()
}
