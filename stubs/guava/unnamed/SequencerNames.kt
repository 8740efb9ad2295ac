// Stand-in for Guava's ExecutionSequencer internals (the task executor and its run state), AsyncCallable as a wildcard interface, and ImmediateCancelledFuture.
package unnamed

import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/** A task that starts asynchronous work. */
interface AsyncJob {
    fun call(): ListenableFuture<*>
}

/** Where a sequenced task is: not run, cancelled, or started. */
enum class RunState { NOT_RUN, CANCELLED, STARTED }

/** Runs one sequenced task on its delegate executor; its value is the task's run state. */
class TaskExecutor(private val delegate: Executor) : AtomicReference<RunState>(RunState.NOT_RUN), Executor {
    override fun execute(command: Runnable) {
        if (get() == RunState.CANCELLED) return
        delegate.execute(command)
    }
}

/** A future that is already cancelled. */
class CancelledFuture<V> : AbstractFuture<V>() {
    init {
        cancel(false)
    }

    companion object {
        @JvmField
        val INSTANCE: CancelledFuture<Any?>? = CancelledFuture()
    }
}
