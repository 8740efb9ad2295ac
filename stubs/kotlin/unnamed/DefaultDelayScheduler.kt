// Stand-in for kotlinx.coroutines' DefaultDelay (internal there): resumes a waiting continuation after a delay on one timer thread.
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Delay

typealias DelayScheduler = Delay

class DefaultDelayScheduler private constructor() : Delay {
    /**
     * This daemon timer thread is kept for good, whereas DefaultExecutor's thread ends once idle a
     * while.
     */
    private val timer = Executors.newSingleThreadScheduledExecutor { task ->
        Thread(task, "DefaultDelayScheduler").apply { isDaemon = true }
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val future = timer.schedule({ continuation.resume(Unit) }, timeMillis, TimeUnit.MILLISECONDS)
        continuation.invokeOnCancellation { future.cancel(false) }
    }

    companion object {
        @JvmField
        val INSTANCE = DefaultDelayScheduler()
    }
}
