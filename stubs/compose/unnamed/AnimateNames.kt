// Stand-in for Compose's animate() as an animated scroll calls it, and the scroll scope and float holder it moves (the stand-in runs no frames: an animation reaches its target at once).
package unnamed

import kotlin.coroutines.Continuation

/** The scroll scope that an animated scroll-by moves; a(delta) scrolls by delta and returns what was consumed. */
typealias MotionScope = ScrollScope

fun ScrollScope.a(delta: Float): Float = scrollBy(delta)

/** The float that an animated scroll-by keeps its progress in (Kotlin's float ref; a is its value). */
typealias ProgressTarget = kotlin.jvm.internal.Ref.FloatRef

var kotlin.jvm.internal.Ref.FloatRef.a: Float
    get() = element
    set(value) { element = value }

object RetryLoop {
    /**
     * animate(initialValue, targetValue, spec, block) for a caller that passes its continuation (mask: the defaulted
     * arguments): no frames run, so block hears the target value (velocity 0) once and the animation ends.
     */
    @JvmStatic
    fun animate(initialValue: Float, targetValue: Float, spec: Any?, block: Function2<Any?, Any?, Any?>, continuation: Continuation<*>, mask: Int): Any? {
        block.invoke(targetValue, 0.0f)
        return Unit
    }
}

/** A tween spec (Compose's TweenSpec) under the screens' name. */
typealias AnimationTiming = TimedSpec

/** tween(durationMillis, delayMillis, easing). */
fun timedSpec(durationMillis: Int, delayMillis: Int, easing: EasingFunction): AnimationTiming = TimedSpec(durationMillis, delayMillis, easing)

/** Fast out, slow in (Compose's FastOutSlowInEasing). */
val standardEasing: EasingFunction get() = EasingCurves.STANDARD

/** The column arrangement and vertical scrolling: e the top arrangement, X a remembered scroll position, Y verticalScroll(modifier, state, enabled, reverse). */
val LayoutKit.e: Arrangement get() = LayoutKit.topArrangement

fun LayoutKit.X(composer: Composer): ScrollPosition = LayoutKit.rememberScroll(composer)

fun LayoutKit.Y(modifier: Modifier3, state: ScrollPosition, enabled: Boolean, reverse: Boolean): Modifier3 =
    LayoutKit.verticalScroll(modifier, state, enabled, reverse)

/**
 * The scope of an animated content transition (Compose's AnimatedContentTransitionScope): the state it leaves and the
 * state it enters, as a transition picker reads them. The stand-in runs no transitions, so nothing makes one yet.
 */
interface TransitionScope {
    fun initialState(): Any?
    fun targetState(): Any?
}

/** The frame clock of a coroutine context, as the session poll reads it. */
fun FrameClocks.of(context: kotlin.coroutines.CoroutineContext): FrameClock = FrameClocks.from(context)

/** A frame callback by kind; kind 20, the session poll's: it only waits for the frame, so the frame time is not used. */
class FrameCallbacks(@JvmField val kind: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = Unit
}

/** snapshotFlow(block) under the card screen's name: the block's value, again each time state it read changes. */
fun wrapInCallback(block: Function0<Any?>): kotlinx.coroutines.flow.Flow<Any?> = androidx.compose.runtime.snapshotFlow { block() }
