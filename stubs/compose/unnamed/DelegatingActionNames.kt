// Stand-in for the Compose UI internals that DelegatingAction's bodies reach: the host view's key and touch entry points, the accessibility delegate's scroll bookkeeping, a node's modifier-node chain and its semantics walk, graphics-layer settings, composition-local lookup from a node, and an observer registry. This stand-in keeps no modifier-node chain (a node's semantics are read off its modifier's elements) and draws nothing.
package unnamed

import android.graphics.Rect
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.compose.ui.unit.Density

// ---- the host view ----

/** The view that hosts a composition. */
typealias HostView = ComposeHost

/** A key event: the back key, on release, goes to the composition's back handlers. */
fun ComposeHost.Companion.handleKeyEvent(host: ComposeHost, event: KeyEvent): Boolean =
    if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) host.back() else false

/** A touch event: this stand-in is driven by tap and type, so raw touches are not consumed. */
@Suppress("UNUSED_PARAMETER")
fun ComposeHost.Companion.handleMotionEvent(host: ComposeHost, event: MotionEvent): Boolean = false

// ---- accessibility ----

/** A scroll axis: value gives the current offset. */
class ScrollRange(@JvmField val value: () -> Any?)

/** What the delegate saw last of a scrolling node. */
class ScrollObservation(
    @JvmField val semanticsNodeId: Int,
    @JvmField val horizontalRange: ScrollRange?,
    @JvmField val verticalRange: ScrollRange?,
) {
    @JvmField var lastHorizontalValue: Float? = null
    @JvmField var lastVerticalValue: Float? = null
}

/** A semantics node as the delegate keeps it: its layout node. */
class SemanticsNodeHandle(@JvmField val layoutNode: UiNode?)

/** A semantics node on screen and its bounds. */
class SemanticsNodeEntry(@JvmField val semanticsNode: SemanticsNodeHandle?, @JvmField val bounds: Rect)

/** The accessibility delegate of a host view: the nodes on screen by id, the traversal anchors, and the scroll ranges last reported. */
class AccessibilityDelegate(@JvmField val view: View) {
    private val nodes = HashMap<Int, SemanticsNodeEntry>()
    @JvmField var leftAnchorId: Int = -1
    @JvmField var topAnchorId: Int = -1
    @JvmField var leftAnchorInfo: AccessibilityInfo? = null
    @JvmField var topAnchorInfo: AccessibilityInfo? = null
    @JvmField val horizontalRanges = HashMap<Int, ScrollRange>()
    @JvmField val verticalRanges = HashMap<Int, ScrollRange>()
    /** The root's semantics id: accessibility services know it as the host view itself (-1). */
    @JvmField var rootId: Int = 0

    fun currentNodes(): Map<Int, SemanticsNodeEntry> = nodes

    fun putNode(id: Int, entry: SemanticsNodeEntry) { nodes[id] = entry }

    fun toVirtualId(semanticsId: Int): Int = if (semanticsId == rootId) -1 else semanticsId

    /** The node's bounds on screen: its bounds moved by where the view is on screen. */
    fun boundsOf(entry: SemanticsNodeEntry): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(entry.bounds).apply { offset(location[0], location[1]) }
    }

    /** Tells accessibility services that what is under the node changed. */
    @Suppress("UNUSED_PARAMETER")
    fun notifySubtreeChanged(node: UiNode) {
        if (view.parent != null) view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
    }
}

// ---- geometry ----

/** A rectangle in pixels (floats). */
data class BoundsRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

/** Sizes packed in a Long: an int size (width shl 32 or height) to a float size (float bits the same way). */
object SizeConversions {
    @JvmStatic fun toSize(intSize: Long): Long {
        val width = (intSize shr 32).toInt().toFloat()
        val height = intSize.toInt().toFloat()
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    }
}

/** A rect at a packed float offset with a packed float size. */
fun SharedHelpers.rectOf(offset: Long, size: Long): BoundsRect {
    val left = Float.fromBits((offset shr 32).toInt())
    val top = Float.fromBits(offset.toInt())
    return BoundsRect(left, top, left + Float.fromBits((size shr 32).toInt()), top + Float.fromBits(size.toInt()))
}

// ---- the modifier-node chain ----

/** A node of a layout node's modifier chain: the kinds it is (a bit set; 8 = semantics), the kinds of it and all after it, and its neighbours. */
open class ChainNode {
    @JvmField var kindSet: Int = 0
    @JvmField var aggregateKindSet: Int = 0
    @JvmField var parent: ChainNode? = null
    @JvmField var child: ChainNode? = null
    @JvmField var isAttached: Boolean = false
}

/** The innermost node of a chain. */
open class TailNode : ChainNode()

/** A chain node that hands its work to the nodes it delegates to (the first is delegate, the rest follow by child). */
open class DelegatingChainNode : ChainNode() {
    @JvmField var delegate: ChainNode? = null
}

/** A chain node that adds semantics. */
interface SemanticsProvider {
    fun mergesDescendants(): Boolean
    fun clearsSemantics(): Boolean
    fun applySemantics(receiver: SemanticsReceiver)
}

/** A layout node, as the semantics walk reads its chain. */
typealias LayoutElement = UiNode

/** The chain's first node: this stand-in keeps no node chain, so the head is an empty sentinel (no kinds). */
val NodeChain.head: Any? get() = ChainNode()

/** The chain's last node: none here. */
val NodeChain.tail: Any? get() = null

/** Takes the last node off a walk's stack, or null when it is empty or absent. */
object NodeStacks {
    @JvmStatic fun pop(stack: NodeStack?): ChainNode? =
        if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1) as ChainNode?
}

/** Visits a node of a chain. */
interface NodeVisitor {
    fun visit(node: ChainNode)
}

// ---- graphics layers ----

/** A layer's shape: makes its outline for a size (packed floats). */
interface LayerShape {
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): Any
}

/** The rectangle: its outline is its size. */
object RectangleLayerShape : LayerShape {
    override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): Any = size
}

/** The settings a layer block writes: shape, clip, and the outline worked out from them. */
class LayerScope {
    @JvmField var shape: LayerShape = RectangleLayerShape
    @JvmField var clip: Boolean = false
    @JvmField var outline: Any? = null
    @JvmField var size: Long = 0L
    @JvmField var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    @JvmField var density: Density = Density(1f)
    @JvmField var scaleX: Float = 1f
    @JvmField var scaleY: Float = 1f
    @JvmField var alpha: Float = 1f
    @JvmField var translationY: Float = 0f
    @JvmField var rotationZ: Float = 0f
    @JvmField var shadowElevation: Float = 0f
    @JvmField var cameraDistance: Float = 8f
    @JvmField var transformOrigin: Long = 0L
    @JvmField var ambientShadowColor: Long = 0L
    @JvmField var spotShadowColor: Long = 0L
    @JvmField var renderEffect: Any? = null
    @JvmField var compositingStrategy: Int = 0
    @JvmField var blendMode: Int = 3
    /** One bit per field that changed since the layer was last updated. */
    @JvmField var dirtyFields: Int = 0
}

/** A layer is asked to draw again: this stand-in draws no layers. */
fun UiNode.invalidateLayer() {}

// ---- composition locals read from a node ----

/** A node that reads composition locals. */
typealias LookupSource = Modifier3.Node

object LookupKeys {
    /** The pinnable container that the node's item sits in (none outside a lazy list). */
    @JvmField val DEFAULT = CompositionLocal<ActiveHandle?> { null }
}

object NodeLookup {
    /**
     * The local's value where the node is. Nodes here do not see their group's locals: a focusable
     * node holds its pinnable container itself; any other local gives its default.
     */
    @JvmStatic fun lookup(node: LookupSource, local: CompositionLocal<*>): Any? =
        if (local === LookupKeys.DEFAULT && node is ActivationNode) node.pinnableContainer else local.default
}

/** A value read under observation. */
fun interface ValueProvider {
    fun get(): Any?

    fun currentValue(): Any? = get()
}

// ---- observers ----

/** Observers under one lock; onEmpty runs when the last one leaves. */
class ObserverRegistry(private val whenEmpty: () -> Unit) {
    @JvmField val lock = Any()
    @JvmField val listeners = LinkedHashSet<Any?>()

    fun onEmpty() = whenEmpty()
}

/** What registering an observer gave back: disposing it goes through the registry. */
class ListenerHandle(@JvmField val registry: ObserverRegistry)

/** An event handed to a callback. */
class CallbackEvent(@JvmField val name: String, @JvmField val payload: Any?)

/** Holds the callback that an event goes to. */
class EventCallbackHolder(@JvmField val callback: (CallbackEvent) -> Any?)
