/*
 * Runs frame actions until remainingValue is within 0.01 of zero, calling onFrame after each
 * frame. The finally block resets lastFrameTime, scrollAction and isRunning, so a cancelled or
 * failed run leaves the runner ready for another call.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class SpringAnimationRunner(ms: ms) {
    val mutex = ms.a(dja.f)
    var remainingValue = 0f
    var lastFrameTime = Long.MIN_VALUE
    var scrollAction = DEFAULT_VALUE
    var isRunning = false

    suspend fun animateToZero(
        dispatch: er,
        onFrame: rb,
    ) {
        // An overlapping call is reported to ur3.c.
        if (isRunning) {
            ur3.c("animateToZero called while previous animation is running")
        }
        val context = coroutineContext[y0a.k] as ry4?
        var durationScale = context?.h() ?: 1f
        isRunning = true
        try {
            while (true) {
                if (abs(remainingValue) < 0.01f) break
                val frameAction = ql(this, durationScale, dispatch)
                gi5.y(coroutineContext).o(frameAction)
                onFrame()
                if (durationScale == 0f) break
            }
            // Any nonzero remainder gets one last ys6 action with 16. An exact zero returns at
            // once.
            if (abs(remainingValue) == 0f) {
                return
            } else {
                val finalFrameAction = ys6(16, this, dispatch)
                gi5.y(coroutineContext).o(finalFrameAction)
                onFrame()
                return
            }
        } finally {
            lastFrameTime = Long.MIN_VALUE
            scrollAction = DEFAULT_VALUE
            isRunning = false
        }
    }

    companion object {
        val DEFAULT_VALUE = os(0.0F)
    }
}
