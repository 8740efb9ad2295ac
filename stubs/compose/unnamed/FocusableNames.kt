// Stand-in for Compose's focusable modifier nodes (the focusable node that follows a focus state, pins its item while focused and emits focus interactions; the node that only pins) and what they use: the focus state, the pinnable container, the node's coordinates and the traversal key of the focused-bounds observers. The stand-in moves no focus, so these only react when a caller hands them a focus change.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** A node's focus: whether it (or a child) is active, that is focused. */
interface FocusState {
    val isActive: Boolean
}

/** Where a node sits: the node at the end of its coordinates' chain. */
interface NodeCoordinates {
    fun node(): Modifier3.Node
}

/** The key that a kind of node is found by among a node's ancestors. */
class NodeKey(@JvmField val name: String) {
    override fun toString() = name
}

object ActiveStateKeys {
    /** The key of the nodes that observe the bounds of the focused child. */
    @JvmField val ACTIVE_STATE = NodeKey("FocusedBoundsObserver")
}

/** Walks a node's ancestors by key. */
object NodeTraversal {
    /**
     * Tells the ancestors under [key] that the focused bounds changed. The stand-in keeps no
     * parent links: the node's host is asked to run again, where those bounds are read.
     */
    @JvmStatic fun invalidateAncestors(node: Modifier3.Node, key: NodeKey) {
        node.host?.invalidate()
    }
}

/** A node that pins its item (in a lazy list) while it is focused: [activeHandle] is the pin held. */
open class ActivationNode : Modifier3.Node(), ObserverModifierNode {
    /** The container that pins this node's item, if it is in one. */
    @JvmField var pinnableContainer: ActiveHandle? = null
    @JvmField var activeHandle: ActiveHandle? = null

    /** Reads are not tracked outside a composition here, so the pinning container never changes after it was read. */
    override fun onObservedReadsChanged() {}

    override fun onDetach() {
        activeHandle?.release()
        activeHandle = null
    }
}

/**
 * A focusable node: tells [onActiveChanged] of each focus change, pins its item while focused,
 * and emits a focus gained (and lost) into [interactionSource]; [activeEvent] is the gain not yet
 * ended. [coordinates] are where it sits once placed.
 */
open class ActiveStateNode(
    @JvmField var interactionSource: MutableInteractionSource?,
    @JvmField var onActiveChanged: Function1<Any?, Any?>?,
) : ActivationNode() {
    @JvmField var activeEvent: FocusGained? = null
    @JvmField var coordinates: NodeCoordinates? = null
    private var scope: CoroutineScope? = null

    /** The node's scope: made on first use, cancelled when the node is detached. */
    fun coroutineScope(): CoroutineScope =
        scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it }

    /** Emits [event] into [sink] in this node's scope. */
    fun emit(sink: MutableInteractionSource, event: Interaction) {
        coroutineScope().launch { sink.emit(event) }
    }

    override fun onDetach() {
        super.onDetach()
        scope?.cancel()
        scope = null
    }
}

/** The focusable node's block by [kind]: 20 reads the container that pins the node's item into [ref]. */
class CaptureAction(@JvmField val kind: Int, private val ref: ValueRef, private val node: ActivationNode) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            20 -> ref.value = node.pinnableContainer
            else -> throw IllegalArgumentException("No block of kind $kind")
        }
    }
}

/**
 * The focusable node's suspend block by [kind] (launched with the node's scope as receiver): 11,
 * the newly focused node asks to be brought into view, which the stand-in (no scrolling layout)
 * has nothing to do for.
 */
class BringIntoViewTask(private val node: ActiveStateNode, completion: Continuation<*>?, @JvmField val kind: Int) :
    Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? = when (kind) {
        11 -> Unit
        else -> throw IllegalArgumentException("No suspend block of kind $kind")
    }
}
