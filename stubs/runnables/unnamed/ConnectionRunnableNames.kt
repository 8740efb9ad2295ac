// Stand-in for library internals (renamed, library not named by the merged code) that TaskRunnable2's kinds 12 and 18
// run: a connection manager that makes its pending connection the active one and tells its listeners it is open,
// each step dispatched by name on its executor; and a serial task router that runs queued tasks one at a time, in order.
package unnamed

import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/** A connection manager: the active connection, the one waiting to become active, and who is told of an open. */
class ConnectionManager(private val executor: Executor) {
    @Volatile @JvmField var activeConnection: Any? = null
    @Volatile @JvmField var pendingConnection: Any? = null

    /** Told each connection that opens. */
    @JvmField val listeners: MutableList<(Any?) -> Unit> = CopyOnWriteArrayList()

    /** Runs [task] on the manager's executor; [name] says which step it is. */
    fun dispatch(@Suppress("UNUSED_PARAMETER") name: String, task: Runnable) = executor.execute(task)
}

/** Kind 1: tells the manager's listeners that its active connection is open. */
class OpenConnectionTask(@JvmField val manager: ConnectionManager, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val connection = manager.activeConnection
        for (listener in manager.listeners) {
            listener(connection)
        }
    }
}

/** Kind 2: a step of the manager's, run as dispatched. */
class NamedTask(@JvmField val manager: ConnectionManager, @JvmField val task: Runnable, @JvmField val kind: Int) : Runnable {
    override fun run() = task.run()
}

/** Runs queued tasks one at a time, in order, on its executor. */
class SerialRouter(private val executor: Executor) {
    @JvmField val pending = ArrayDeque<QueuedTask>()

    @Volatile @JvmField var active: QueuedTask? = null

    @Synchronized
    fun scheduleNext() {
        val next = pending.poll()
        active = next
        if (next != null) {
            executor.execute(next)
        }
    }
}

/** A task of a serial router: once it has run, the router starts the next. */
abstract class QueuedTask : Runnable {
    @JvmField var router: SerialRouter? = null
}

/** What is queued: the router it goes to ([payload]) and the action. */
class TaskRecord(@JvmField val payload: Any?, @JvmField val action: Runnable)

/** Runs a record's action, then lets the router start the next task. */
class RecordTask(@JvmField val record: TaskRecord) : QueuedTask() {
    override fun run() {
        try {
            record.action.run()
        } finally {
            router?.scheduleNext()
        }
    }
}

/** Owns a record that TaskRunnable2 kind 18 queues on the record's router. */
class ConnectionOwner(@JvmField val record: TaskRecord)
