// Stand-in for Compose's SeekableTransitionState and the transition it drives, as ValueUpdateCoroutine (its seekTo)
// names them. The stand-in runs no frames: animations of the initial value finish at once, and seeking to the end
// (fraction 1) settles the current state on the target.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The transition that a seekable state drives: its target, play time (nanoseconds) and fraction. */
class SeekTransition(initialState: Any?) {
    @JvmField var target: Any? = initialState
    @JvmField var playTimeNanos = 0L
    @JvmField var fraction = 0f

    fun updateTarget(targetState: Any?) {
        target = targetState
    }

    fun setPlayTime(nanos: Long) {
        playTimeNanos = nanos
    }

    fun resetFraction(value: Float) {
        fraction = value
    }
}

/**
 * A transition state that is seeked: the state it shows ([currentState]), the one it goes to ([targetState]), the
 * fraction of the way, the running animation and the queue of initial-value animations.
 */
class ValueViewModel(initialState: Any?) : SyncController {
    @JvmField val currentState: MutableState<Any?> = mutableStateOf(initialState)
    @JvmField val targetState: MutableState<Any?> = mutableStateOf(initialState)
    private val fractionState = mutableStateOf(0f)
    @JvmField var pendingAnimation: Any? = null
    @JvmField val animationQueue: MutableList<Any?> = mutableListOf()
    @JvmField var lastFrameTime = Long.MIN_VALUE

    val fraction: Float get() = fractionState.value

    fun applyFraction(value: Float) {
        fractionState.value = value
    }

    /** seekToFraction: at the end of the way the state is the target. */
    fun finishAnimation() {
        if (fraction >= 1f) currentState.value = targetState.value
    }

    /** animateInitialState: the queued animations reach their ends at once. */
    override suspend fun sync() {
        animationQueue.clear()
        lastFrameTime = Long.MIN_VALUE
    }

    companion object {
        /** moveAnimationToInitialState: the running animation ends where it is. */
        @JvmStatic
        fun resetAnimation(model: ValueViewModel) {
            model.pendingAnimation = null
        }

        /** Waits for the composition to see a changed target: the stand-in recomposes at once, so nothing to wait for. */
        @Suppress("UNUSED_PARAMETER")
        suspend fun awaitAnimations(model: ValueViewModel) {
        }
    }
}
