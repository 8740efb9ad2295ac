// Stand-in for Compose's hover, focus and drag interactions, the hover/press/indication nodes that follow them, and the state layer's fade (the stand-in runs no frames).
package unnamed

import kotlinx.coroutines.CoroutineScope

/** An interaction under the name the flow operators give it. */
typealias Marker = Interaction

/** A press, its release or its cancellation. */
interface PressMarker : Interaction

/** The pointer entered the component; [HoverExit] names the enter it ends. */
class HoverEnter : Interaction
class HoverExit(@JvmField val enter: HoverEnter) : Interaction

/** The component gained focus; [FocusLost] names the gain it ends. */
class FocusGained : Interaction
class FocusLost(@JvmField val focus: FocusGained) : Interaction

/** A drag began; it ends stopped or cancelled. */
class DragStart : Interaction
class DragStop(@JvmField val start: DragStart) : Interaction
class DragCancel(@JvmField val start: DragStart) : Interaction

/** A node that follows whether it is hovered, and hears when that flips. */
abstract class HoverStateNode : Modifier3.Node() {
    @JvmField var hovered = false
    abstract fun onHoveredChanged()
}

/** A node that follows whether it is pressed. */
abstract class PressableNode : Modifier3.Node() {
    @JvmField var pressed = false
}

/** Asks a node's host to draw it again. */
object DrawInvalidator {
    @JvmStatic fun invalidateDraw(node: Modifier3.Node) {
        node.host?.invalidate()
    }
}

object NodeInvalidator {
    @JvmStatic fun invalidate(node: Modifier3.Node) = DrawInvalidator.invalidateDraw(node)
}

/**
 * An indication (a ripple) drawn over a component: presses go to [handlePress], queued in
 * [pendingMarkers] until the node is attached; hover, focus and drag show its [stateLayer].
 */
abstract class IndicationNode(@JvmField val bounded: Boolean, @JvmField val invalidate: Function0<Unit>) : Modifier3.Node() {
    @JvmField val pendingMarkers = ArrayList<PressMarker>()
    @JvmField var stateLayer: StateLayer? = null

    abstract fun handlePress(press: PressMarker)
}

/** The translucent layer over an indicated component: its alpha, the active markers, the topmost of them. */
class StateLayer {
    @JvmField var bounded = false
    @JvmField var invalidate: Any? = null
    @JvmField var alpha: FloatAnimator = FloatAnimator(0.0f)
    @JvmField var markers: Any? = null
    @JvmField var current: Any? = null
}

object AnimatableFactory {
    @JvmStatic fun create(initial: Float): FloatAnimator = FloatAnimator(initial)
}

/** A tween: its duration and delay in milliseconds and its easing curve. */
data class TimedSpec(val durationMillis: Int, val delayMillis: Int, val easing: EasingFunction)

/** Easing curves as cubic Béziers from (0, 0) to (1, 1). */
object EasingCurves {
    /** Fast out, slow in: the control points (0.4, 0) and (0.2, 1). */
    @JvmField val STANDARD: EasingFunction = cubic(0.4f, 0.0f, 0.2f, 1.0f)
    @JvmField val LINEAR: EasingFunction = EasingFunction { it }

    private fun bezier(a: Float, b: Float, t: Float): Float {
        val u = 1 - t
        return 3 * u * u * t * a + 3 * u * t * t * b + t * t * t
    }

    /** The curve's y at the x given, x solved by bisection. */
    @JvmStatic fun cubic(x1: Float, y1: Float, x2: Float, y2: Float) = EasingFunction { fraction ->
        if (fraction <= 0f || fraction >= 1f) fraction else {
            var lo = 0f
            var hi = 1f
            repeat(32) {
                val mid = (lo + hi) / 2
                if (bezier(x1, x2, mid) < fraction) lo = mid else hi = mid
            }
            bezier(y1, y2, (lo + hi) / 2)
        }
    }
}

/** The state layer's default spec: a 15 ms linear tween. */
val AnimationSpecs.DEFAULT: Any
    get() = TimedSpec(15, 0, EasingCurves.LINEAR)

/** Fades a state layer's alpha in to [alpha]. */
class FadeInBlock(
    private val layer: StateLayer,
    private val alpha: Float,
    private val spec: Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = layer.alpha.animateTo(alpha, spec)
}

/** Fades a state layer out (kind 14). */
class FadeOutBlock(
    private val layer: StateLayer,
    private val spec: Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        14 -> layer.alpha.animateTo(0.0f, spec)
        else -> throw IllegalStateException("No fade of kind $kind")
    }
}

/** A position that animates towards its targets (Animatable of an Offset). */
class PositionAnimation(initial: TimeValue) {
    private val state = androidx.compose.runtime.mutableStateOf(initial)

    fun current(): Any? = state.value

    fun update(value: TimeValue) {
        state.value = value
    }
}

/** Moves a position animation to [target] (kind 1); with no frames it gets there at once. */
class SnapBlock(
    private val animation: PositionAnimation,
    private val target: Long,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        1 -> animation.update(TimeValue(target))
        else -> throw IllegalStateException("No position block of kind $kind")
    }
}

/** An int held in observable state. */
class IntFlags(initial: Int) {
    private val state = androidx.compose.runtime.mutableStateOf(initial)
    val value: Int get() = state.value

    fun update(value: Int) {
        state.value = value
    }
}

/** What a component's interactions add up to: bit 1 hovered, bit 2 focused, bit 4 pressed. */
class MarkerTracker {
    @JvmField val flags = IntFlags(0)
}

/** Maps presses to presses at positions moved by [origin], remembering each mapped start. */
class PressMapper(@JvmField val origin: Long) {
    @JvmField val pressMap = HashMap<PressStart, PressStart>()
}

/** Offset a + b of two packed offsets. */
fun TimeValue.Companion.offset(position: Long, origin: Long): Long = TimeValue.add(position, origin)
