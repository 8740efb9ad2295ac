// Stand-in for Compose's decay approach of a snapping fling: a decay spec, the float animation state it starts from and the one-step decay (no frames run: the scroll moves at once by the decay's distance, at most the target offset).
package unnamed

/** A decay: where a value that starts with a velocity comes to rest. */
interface DecaySpec {
    fun getTargetValue(initialValue: Float, initialVelocity: Float): Float
}

/** The scroll scope a decay moves. */
typealias ScrollScopeRef = ScrollScope

/** Runs a decay toward a target offset in a scroll scope. */
interface DecayAnimator {
    fun animateDecay(scope: ScrollScopeRef, initialValue: Float, initialVelocity: Float, onFrame: Function1<*, *>, continuation: ContinuationRef): Any?
}

/** How a decay ended: the offset still left to the target and the animation's last state. */
class AnimationResult(@JvmField val remainingOffset: Float, @JvmField val endState: ns)

object AnimationStates {
    /** A float animation state at [initialValue] with [initialVelocity]; mask 28: times unset, not running. */
    @JvmStatic
    fun create(mask: Int, initialValue: Float, initialVelocity: Float): ns =
        ns(FloatConverter.INSTANCE, initialValue, ss(initialVelocity), Long.MIN_VALUE, Long.MIN_VALUE, false)

    /** animateValueAsState (Java form; see SwitchLambdaKinds.kt). */
    @JvmStatic
    fun animateValueAsState(targetValue: Any?, converter: VectorConverter, animationSpec: Any?, visibilityThreshold: Any?,
                            label: String, composer: Composer, changed: Int, defaults: Int): androidx.compose.runtime.State<Any?> =
        unnamed.animateValueAsState(targetValue, converter, animationSpec, visibilityThreshold, label, composer)
}

object DecayAnimations {
    /**
     * Decays [state] by [spec] in [scope], toward [targetOffset]: the scroll moves by the decay's
     * distance, or by targetOffset when the decay would pass it; onFrame gets the offset still left.
     */
    @JvmStatic
    fun animateDecay(scope: ScrollScopeRef, targetOffset: Float, state: ns, spec: DecaySpec, onFrame: Function1<*, *>, continuation: ContinuationRef): Any? {
        val start = (state.b.value as Number).toFloat()
        var delta = spec.getTargetValue(start, state.e.a) - start
        if (Math.abs(delta) > Math.abs(targetOffset)) {
            delta = targetOffset
        }
        val consumed = scope.scrollBy(delta)
        val remaining = targetOffset - consumed
        @Suppress("UNCHECKED_CAST")
        (onFrame as (Float) -> Any?).invoke(remaining)
        val end = ns(state.a, start + consumed, ss(0.0f), state.c, state.d, false)
        return AnimationResult(remaining, end)
    }
}
