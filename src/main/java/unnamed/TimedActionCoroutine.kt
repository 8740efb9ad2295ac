/*
 * Runs four suspending actions that each use the same actionDelayMs.
 */
package unnamed

import kotlinx.coroutines.delay

class TimedActionCoroutine(
    val actionDelayMs: Long
) {

    suspend fun runFirst(first: LongActionOwner) {
        first.action.run(actionDelayMs)
    }

    suspend fun runSecond(second: AnimatedValue) {
        val deferred = TimeValue(actionDelayMs)
        second.animateTo(deferred, AnimationSpecs.defaultSpec)
    }

    suspend fun runThird(cont: ScopeHolder) {
        // The two waits add up to actionDelayMs: 100 gives 92 then 8. Below 8 the first delay is
        // non-positive and returns at once.
        delay(actionDelayMs - 8L)
        delay(8L)
        cont.continuation?.resumeWith(Result.failure(Absent(actionDelayMs)))
    }

    suspend fun runFourth(engine: RequestOwner) {
        delay(actionDelayMs)
        val context = engine.clientHolder.client as DebugFlagStoreHolder
        context.request(MutableHolder(), SystemState::class)
    }
}
