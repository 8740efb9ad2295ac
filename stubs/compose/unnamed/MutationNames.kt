// Stand-in for Compose foundation's MutatorMutex pieces under the names AdShowCoroutine's mutate bodies use:
// a running mutation (its priority and job) and the guard whose slot a new mutation claims.
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/** A mutation running under a [MutationMutex]: its priority and the job that runs it. */
class Mutation(@JvmField val priority: MutationPriority, @JvmField val job: Job)

/** A mutation running under a [CancellingMutationMutex]. */
class CancellingMutation(@JvmField val priority: MutationPriority, @JvmField val job: Job)

/** Runs mutations one at a time; a new one takes the slot and cancels the one before it. */
class CancellingMutationMutex {
    @JvmField val currentMutation = AtomicReference<CancellingMutation?>(null)
    @JvmField val mutex = Mutex()

    /**
     * Puts [mutation] in the slot and cancels the one it replaces; fails when the running one has
     * a higher priority.
     */
    fun claim(mutation: CancellingMutation) {
        while (true) {
            val previous = currentMutation.get()
            if (previous != null && mutation.priority < previous.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (currentMutation.compareAndSet(previous, mutation)) {
                previous?.job?.cancel(null)
                return
            }
        }
    }
}
