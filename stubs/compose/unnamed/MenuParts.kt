// Stand-in for the dropdown menu's animation pieces (a transition on the menu's expanded state, animated values, motion specs, a graphics layer): nothing animates or draws here, so a transition reaches its target at once and an animated value is its target.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** A menu's expanded state (MutableTransitionState<Boolean>): where it is and where it goes. */
class ExpandState(initial: Boolean) {
    private val currentCell = SnapshotState(initial)

    @JvmField val targetState = SnapshotState<Any?>(initial)

    /** The state the menu is in. */
    fun current(): Any? = currentCell.value

    internal fun settle() {
        currentCell.value = targetState.value as Boolean
    }
}

/** A transition of a menu's expanded state. */
class MenuTransition(private val state: ExpandState) {
    val currentState: ExpandState get() = state
    val targetState: State<Any?> get() = state.targetState

    fun isSeeking(): Boolean = false
}

/** Where a menu grows from (a TransformOrigin held in state). */
typealias OriginState = MutableState<Any?>

/** A menu's scroll position. */
typealias MenuScrollState = ScrollPosition

/** A menu's shape. */
typealias MenuShape = ShapeSpec

/** updateTransition and animateValue (animateFloat) for the menus. */
fun Transitions.updateTransition(state: ExpandState, label: String, composer: Composer, changed: Int): MenuTransition {
    state.settle()
    return MenuTransition(state)
}

fun Transitions.animateValue(transition: MenuTransition, initial: Float, target: Float, spec: Any?, converter: Any?, composer: Composer,
                             changed: Int): State<Float> = ConstantFloatState(target)

/** A float that does not change. */
class ConstantFloatState(override val value: Float) : State<Float>

/** The motion scheme's tokens. */
enum class MotionToken { FastSpatial, FastEffects, DefaultSpatial, DefaultEffects, SlowSpatial, SlowEffects }

/** An animation spec of a motion token. */
data class MotionSpec(val token: MotionToken)

object MotionSchemes {
    @JvmStatic fun specFor(token: MotionToken, composer: Composer): MotionSpec = MotionSpec(token)
}

/** The converters of animated values to vectors (only their names are kept). */
object TypeConverters {
    @JvmField val floatConverter: Any = "Float"
}

/** The menus' composition locals: whether the menu is drawn in a graphics layer of its own. */
object MenuLocals {
    @JvmField val layerFlag = CompositionLocal<Boolean> { false }
}

/** The properties of a graphics layer that a layer block sets. */
class LayerProperties {
    @JvmField var scaleX = 1f
    @JvmField var scaleY = 1f
    @JvmField var alpha = 1f
    @JvmField var transformOrigin: Any? = null
}

/** A graphics layer with its block, kept on the node (nothing is drawn). */
data class LayerElement(val block: Function1<*, *>) : Modifier3.Element

object LayerModifiers {
    @JvmStatic fun withLayer(modifier: Modifier3, block: Function1<*, *>): Modifier3 = modifier then LayerElement(block)
}
