/*
 * Turns a replay count into sharing commands: a positive count emits START; otherwise it yields
 * once, emits STOP, then suspends for Long.MAX_VALUE milliseconds.
 */
package unnamed

import kotlinx.coroutines.delay

class LifecycleEmitter(val owner: SharingPolicy) {
    suspend fun emit(upstream: Emitter, replayCount: Int) {
        if (replayCount > 0) {
            upstream.emit(ShareCommand.START)
        } else {
            delay(0L)
            upstream.emit(ShareCommand.STOP)
            delay(Long.MAX_VALUE)
            upstream.emit(ShareCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
