// Compose's frame clock lookup, tween spec and value animation as the merged coroutine (AnalyticsTaskCoroutine) calls
// them, on the stand-in's FrameClock and animation specs: nothing is drawn, so an animation reaches its target at once.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** The frame clock of a coroutine context (monotonicFrameClock). */
fun FrameClocks.frameClockOf(context: CoroutineContext): FrameClock = from(context)

/** withFrameNanos(onFrame) for a caller that passes its continuation: onFrame gets the frame time. */
@Suppress("UNCHECKED_CAST")
fun FrameClock.withFrameNanos(onFrame: Any?, continuation: Continuation<*>): Any? =
    awaitFrame(onFrame as (Long) -> Any?, continuation)

/** A tween's duration, delay (both in ms) and easing. */
data class TweenSpecValue(val durationMillis: Int, val delayMillis: Int, val easing: Any?)

/** tween(durationMillis) with the default delay (0) and easing (null), which bits 2 and 4 of mask ask for. */
@Suppress("UNUSED_PARAMETER")
fun AnimationSpecs.tween(durationMillis: Int, mask: Int, marker: Any?): TweenSpecValue =
    TweenSpecValue(durationMillis, 0, null)

/**
 * animate(initialValue, targetValue, spec, block) for a caller that passes its continuation: block gets
 * (value, velocity) once, at the target (bit 4 of mask: the default spec).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun Animations.animate(initialValue: Float, targetValue: Float, spec: Any?, block: Any?, continuation: Continuation<*>, mask: Int): Any? {
    (block as Function2<Any?, Any?, Any?>).invoke(targetValue, 0.0f)
    return Unit
}

/** spring(dampingRatio, stiffness) without a visibility threshold; bit 1 of mask: the default damping ratio (1). */
fun AnimationSpecs.spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float?, mask: Int): SpringSpecValue =
    SpringSpecValue(if (mask and 1 != 0) 1.0f else dampingRatio, if (mask and 2 != 0) 1500.0f else stiffness, visibilityThreshold)
