// Stand-in for WorkManager's cancel-work pieces that the merged actions call: the manager's environment (configuration, database, schedulers), the transaction bodies that mark work cancelled, and the call that hands pending work to the schedulers again. Work is kept in memory: the stand-in runs no workers.
package unnamed

import java.util.UUID

/** A scheduler of work: told which work ids to (re)schedule, and which to drop. */
interface WorkScheduler {
    fun schedule(workIds: List<String>)
    fun cancel(workId: String)
}

/** The work that the manager knows: ids by unique name, and the cancelled ids. */
class WorkTable {
    @JvmField val lock = Any()
    @JvmField val namesToIds = HashMap<String, MutableList<String>>()
    @JvmField val pending = LinkedHashSet<String>()
    @JvmField val cancelled = LinkedHashSet<String>()

    /** Runs body as one transaction: no other transaction sees it half done. */
    fun runInTransaction(body: Runnable) = synchronized(lock) { body.run() }

    fun cancel(id: String) = synchronized(lock) {
        if (pending.remove(id)) cancelled.add(id)
    }
}

/** WorkManager's environment: its configuration, its database (the work table here) and its schedulers. */
class WorkEnvironment(
    @JvmField val configuration: WorkConfiguration,
    @JvmField val database: WorkTable,
    @JvmField val schedulers: List<WorkScheduler>,
)

/** The transaction of a cancel by work id (kind 15): the work is marked cancelled and its schedulers drop it. */
class WorkTaskRunnable(private val kind: Int, private val environment: WorkEnvironment, private val id: UUID) : Runnable {
    override fun run() {
        val workId = id.toString()
        environment.database.cancel(workId)
        environment.schedulers.forEach { it.cancel(workId) }
    }
}

/** The transaction of a cancel by unique work name: every work of that name is marked cancelled. */
class TransactionTask(
    private val database: WorkTable,
    private val name: String,
    private val environment: WorkEnvironment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val ids = database.namesToIds[name].orEmpty().toList()
        ids.forEach { id ->
            database.cancel(id)
            environment.schedulers.forEach { it.cancel(id) }
        }
    }
}

/** Hands the work still pending to the schedulers. */
object SchedulerDispatch {
    @JvmStatic fun schedule(configuration: WorkConfiguration, database: WorkTable, schedulers: List<WorkScheduler>) {
        val pending = synchronized(database.lock) { database.pending.toList() }
        if (pending.isEmpty()) return
        schedulers.forEach { it.schedule(pending) }
    }
}
