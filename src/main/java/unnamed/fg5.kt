/*
 * SessionPollJob waits one frame at a time while its session context is active. PollJob calls
 * PeriodicTask.tick every 30 seconds until its scope is inactive.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class SessionPollJob {
    suspend operator fun invoke(scopeSession: CoroutineScope2) {
        while (true) {
            if (!ContextChecks.isActive(scopeSession.context())) return
            FrameClocks.of(coroutineContext).awaitFrame(FrameCallbacks(20))
        }
    }
}

class PollJob {
    suspend operator fun invoke(scopePoll: CoroutineScope2) {
        var cancelled = false
        while (true) {
            // After a cancelled wait, one more tick runs outside the error handler, and only then
            // is the active check reached.
            if (cancelled) {
                PeriodicTask.tick()
                cancelled = false
                continue
            }
            if (!ScopeChecks.isActive(scopePoll)) return

            try {
                PeriodicTask.tick()
            } catch (e: Throwable) {
                val handler = PeriodicTask.errorHandler
                handler?.invoke(e)
            }

            try {
                delay(30_000L)
            } catch (cancel: CancellationException) {
                cancelled = true
            }
        }
    }
}
