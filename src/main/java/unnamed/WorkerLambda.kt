package unnamed

import androidx.work.CoroutineWorker

class WorkerLambda(
    val worker: CoroutineWorker,
    val kind: Int
) {

    /**
     * Kind 0 reports a failure and yields Unit; every other kind delegates to worker.doWork().
     */
    suspend operator fun invoke(): Any? = when(kind) {
        0 -> {
            CoroutineLogger.fail("Not implemented")
            Unit
        }
        else -> worker.doWork()
    }
}
