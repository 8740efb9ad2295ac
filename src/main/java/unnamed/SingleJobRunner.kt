package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/**
 * Runs [block] as one job at a time: SuspendTaskLambda kind 3 takes the previous job out of
 * [activeJob] and launches a JobRestartLambda, which stops that job before running the block again.
 */
class SingleJobRunner(@JvmField val block: suspend () -> Unit) {
    @JvmField
    val activeJob = AtomicReference<Job?>(null)
}

/** The restarted job: the previous one is cancelled and waited for, then the runner's block runs. */
class JobRestartLambda(
    private val previous: Job?,
    private val runner: SingleJobRunner,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        previous?.cancelAndJoin()
        runner.block()
    }
}
