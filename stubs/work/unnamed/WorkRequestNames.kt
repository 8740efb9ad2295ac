// Stand-in for WorkManager's request building as the push processor names it: a request builder (its work spec and
// tags), the network request of a constraint, and a chain of work enqueued under a unique name (an existing
// unfinished chain of that name is kept, the new one dropped).
package unnamed

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkState
import java.util.UUID

/** A work request's spec: its id, worker class, constraints and input. */
class WorkSpecRecord(@JvmField val id: String, @JvmField val workerClassName: String) {
    @JvmField var constraints: WorkConstraints = WorkConstraints()

    @JvmField var input: Data = Data.EMPTY
}

/** Builds a one-time request for a worker class: the spec and the tags are filled in, then build. */
class WorkRequestBuilder(private val workerClass: Class<out ListenableWorker>) {
    @JvmField val request = WorkSpecRecord(UUID.randomUUID().toString(), workerClass.name)

    @JvmField val tags: MutableSet<String> = linkedSetOf(workerClass.name)

    fun build(): OneTimeWorkRequest = OneTimeWorkRequest(workerClass, request.input, tags.toSet())
}

/** The network request a constraint asks for (null: none beyond the network type). */
class NetworkRequestSpec(@JvmField val request: Any?) {
    companion object {
        @JvmField val DEFAULT = NetworkRequestSpec(null)
    }
}

/** Requests to enqueue as one chain under a unique name. */
class UniqueWorkChain(
    private val workManager: WorkManager,
    private val name: String,
    private val requests: List<OneTimeWorkRequest>,
) {
    fun enqueue() {
        synchronized(chains) {
            val running = chains[name]?.any { id ->
                val state = workManager.getState(id)
                state == WorkState.ENQUEUED || state == WorkState.RUNNING
            } ?: false
            if (running) return
            chains[name] = requests.map { it.id }
        }
        requests.forEach { workManager.enqueue(it) }
    }

    companion object {
        /** The request ids of each unique chain enqueued. */
        private val chains = HashMap<String, List<UUID>>()
    }
}
