// Stand-in for the enter/exit transition pieces of Compose's AnimatedVisibility that SelectionOffsetFunction (its
// size, alignment and slide mappings) names: the visibility states, the transition's data (size change and slide)
// and the enter/exit modifier node. The stand-in's transitions are plain fades: they carry no size change and no
// slide, so the mappings give the full size and zero offsets.
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/** Kotlin's lambda base (arity given), as the decompiled lambdas extend it. */
typealias AbstractLambda = kotlin.jvm.internal.Lambda<Any?>

/** Where an enter/exit transition is (EnterExitState): before entering, shown, after leaving. */
enum class VisibilityState { PreEnter, Visible, PostExit }

/** A transition's size change: the size it starts or ends at for a full size, and the alignment it clips to. */
class SizeChange(@JvmField val sizeFunction: Function1<Any?, Any?>, @JvmField val alignment: Alignment?)

/** A transition's slide: the offset it starts or ends at for a full size. */
class SlideSpec(@JvmField val offsetFunction: Function1<Any?, Any?>)

/** What a transition does besides fading. */
class TransitionData(@JvmField val sizeChange: SizeChange?, @JvmField val slide: SlideSpec?) {
    companion object {
        @JvmField
        val NONE = TransitionData(null, null)
    }
}

/** The stand-in's enter transitions are fades: no size change, no slide. */
@Suppress("UnusedReceiverParameter")
val EnterTransition.data: TransitionData
    get() = TransitionData.NONE

/** The stand-in's exit transitions are fades: no size change, no slide. */
@Suppress("UnusedReceiverParameter")
val ExitTransition.data: TransitionData
    get() = TransitionData.NONE

/**
 * The enter/exit modifier node: its transitions and the alignment its content had ([currentAlignment]);
 * resolveAlignment() is the one the running size change clips to (else the current one).
 */
class TransitionNode(
    @JvmField var enterTransition: EnterTransition,
    @JvmField var exitTransition: ExitTransition,
) {
    @JvmField var currentAlignment: Alignment? = null

    fun resolveAlignment(): Alignment? =
        enterTransition.data.sizeChange?.alignment ?: exitTransition.data.sizeChange?.alignment ?: currentAlignment
}
