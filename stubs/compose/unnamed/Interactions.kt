// Stand-in for Compose's interactions: what a component emits as the user presses, hovers or drags it, for others to observe; and the press-handling node's base.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** One interaction (a press, a release, a hover...). */
interface Interaction

/** The interactions of a component, as a flow. */
interface InteractionSource {
    val interactions: Flow<Interaction>
}

/** An interaction source that components emit into. */
interface MutableInteractionSource : InteractionSource {
    suspend fun emit(interaction: Interaction)
}

/** A new source: what is emitted reaches the collectors of its interactions. */
fun MutableInteractionSource(): MutableInteractionSource = object : MutableInteractionSource {
    override val interactions = MutableSharedFlow<Interaction>(extraBufferCapacity = 16)
    override suspend fun emit(interaction: Interaction) = interactions.emit(interaction)
}

/** A press at a position (packed x high, y low), and its end: released or cancelled. */
class PressStart(@JvmField val position: Long) : PressMarker
class PressRelease(@JvmField val press: PressStart) : PressMarker
class PressCancel(@JvmField val press: PressStart) : PressMarker

typealias InputState = PressStart
typealias StateWrapper = PressRelease
typealias StateWrapper2 = PressCancel

/** The base of the clickable nodes: the source they emit into, and the press and the hover they are in, if any. */
abstract class PressTarget : Modifier3.Node() {
    var events: MutableInteractionSource? = null
    var pressed: Interaction? = null
    var hovered: Interaction? = null
}

/** The Android view that hosts a node's composition. */
object NodeViews {
    @JvmStatic fun requireView(node: Modifier3.Node): android.view.View =
        node.host?.view ?: throw IllegalStateException("Cannot get View because the Modifier node is not currently attached.")
}
