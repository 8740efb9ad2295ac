package unnamed

import java.util.concurrent.Executor

/** A piece of work to run. */
fun interface WorkItem {
    fun run()
}

/** Told when a piece of work is done, with its failure or null. */
fun interface WorkCallback {
    fun onDone(error: Throwable?)
}

/** A piece of work and who is told when it is done. */
class PendingWork(item: WorkItem?, @JvmField val callback: WorkCallback) : Runnable {
    @JvmField
    val item: WorkItem = requireNotNull(item)

    override fun run() {
        val error = try {
            item.run()
            null
        } catch (e: Exception) {
            e
        }
        callback.onDone(error)
    }
}

/** Runs submitted work in order on its executor. */
open class WorkQueue(private val executor: Executor) {
    open fun submit(work: PendingWork) {
        executor.execute(work)
    }
}
