// Stand-in for the Compose modifier nodes that the app's elements create and update (layout, draw, pointer, toggle and text-input nodes): each keeps the values its element hands it and asks its host to compose again where the element invalidates it; nothing is measured, drawn or sent pointer events.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Whether the node is in a tree (Compose's Modifier.Node.isAttached). */
val Modifier3.Node.isAttached: Boolean get() = attached

/** The node itself, as a delegate names its node (Compose's Modifier.Node.node). */
val Modifier3.Node.node: Modifier3.Node get() = this

/** Where a node launches its work: its host's effect scope, else a scope of its own. */
val Modifier3.Node.coroutineScope: CoroutineScope get() = host?.scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

// The values that elements hand their nodes, under the names the elements give them.
typealias InteractionTracker = MutableInteractionSource
typealias OutlineShape = ShapeSpec
typealias Shape = ShapeSpec
typealias DpUnit = Dimensions
typealias NodeInvalidation = NodeInvalidator
typealias DrawInvalidation = DrawInvalidator
typealias TextFieldColors = FieldColorSet
typealias AlignmentSpec = Alignment
typealias ColorTint = PaintColorFilter
typealias Role = RoleValue
typealias IndicationFactory = RippleSpec
typealias SemanticsInvalidator = SemanticsInvalidation
/** An animation spec as a node keeps it (the stand-in's animations take any spec and reach their target at once). */
typealias Reference2 = Any

/** Asks a node's host to read its semantics again. */
fun SemanticsInvalidation.invalidate(node: Modifier3.Node) = SemanticsInvalidation.invalidateSemantics(node)

/** Asks a node's host to measure it again. */
fun LayoutInvalidation.invalidateMeasure(node: Modifier3.Node) = LayoutInvalidation.invalidateMeasurement(node)

/** A painter's intrinsic size (packed width high, height low). */
fun Painter2.intrinsicSize(): Long = getIntrinsicSize()

/** A float that animates from [initial] (a Switch thumb's offset or size). */
fun PainterResources.Companion.animatableOf(initial: Float): FloatAnimator = FloatAnimator(initial)

/** Packed sizes compared as the layout compares them. */
object SizeUnits {
    @JvmStatic fun same(a: Long, b: Long): Boolean = a == b
}

/** A node that lays its content out by a measure policy; a new policy asks for a new measure. */
class MeasurePolicyNode(@JvmField var measurePolicy: IntrinsicSizeProvider) : Modifier3.Node() {
    fun invalidatePolicy() = LayoutInvalidation.invalidateMeasurement(this)
}

/**
 * A node that a holder keeps: the nested-scroll node (NodeElement.kt's), with its connection (owner) and the
 * dispatcher (holder; a fresh one when none is given) that it binds itself to while attached.
 */
open class HolderNode(@JvmField var owner: DataSourceOwner, holder: HolderType?) : Modifier3.Node() {
    var holder: HolderType = holder ?: HolderType()
    /** What the node waits to hand back to its dispatcher (cleared when it is bound again). */
    @JvmField var pendingResult: Any? = null

    /** The scope the node works in now. */
    fun currentState(): CoroutineScope = coroutineScope

    override fun onAttach() {
        holder.attachedNode = this
        holder.onRequest = NodeLambda(this, 13)
        holder.state = currentState()
    }

    override fun onDetach() {
        if (holder.attachedNode === this) {
            holder.attachedNode = null
        }
    }
}

/** Holds one node, made once. */
class NodeHolder<T : Modifier3.Node>(@JvmField val node: T)

/** A node bound to one holder for its whole life. */
open class BoundNode : Modifier3.Node()

/** A node that follows its element's signal; its handler is the work started for it. */
class ObserverNode(@JvmField val element: ObserverElement) : Modifier3.Node() {
    @JvmField var handler: Job? = null

    override fun onAttach() {
        element.node = this
    }

    override fun onDetach() {
        handler?.cancel()
        handler = null
    }
}

/** Starts a node's handler in the node's scope: the block is handed the node. */
fun KeyConstants.createHandler(node: Modifier3.Node, block: Function1<Any?, Any?>): Job =
    node.coroutineScope.launch { block(node) }

/** A node that follows hover through its interaction source: an entered session ends when released. */
class ShapeNode : Modifier3.Node() {
    @JvmField var sender: InteractionTracker? = null
    private var session: HoverEnter? = null

    fun enter() {
        if (session != null) return
        val enter = HoverEnter()
        session = enter
        sender?.let { source -> coroutineScope.launch { source.emit(enter) } }
    }

    fun releaseSession() {
        val enter = session ?: return
        session = null
        sender?.let { source -> coroutineScope.launch { source.emit(HoverExit(enter)) } }
    }

    override fun onDetach() = releaseSession()
}

/** A draw cache whose contents are made again when invalidated. */
class DrawCacheNode(private val owner: Modifier3.Node) {
    fun invalidateDrawCache() = DrawInvalidator.invalidateDraw(owner)
}

/** A border of a width (dp), brush and shape. */
class BorderModifierNode(@JvmField var width: Float, @JvmField var brush: Brush, @JvmField var shape: OutlineShape) : Modifier3.Node() {
    @JvmField val drawNode = DrawCacheNode(this)
}

/** A node that draws a painter, aligned and scaled, with alpha and a colour filter. */
class PainterDrawNode : Modifier3.Node() {
    lateinit var painter: Painter2
    @JvmField var sizeToIntrinsics = true
    @JvmField var alignment: AlignmentSpec? = null
    @JvmField var contentScale: ScaleMode? = null
    @JvmField var alpha = 1.0f
    @JvmField var colorFilter: ColorTint? = null
}

/** A text field's indicator line: its thickness and colour follow focus, error and enabled state. */
class IndicatorLineNode(
    @JvmField var enabled: Boolean,
    @JvmField var isError: Boolean,
    @JvmField var interactionSource: InteractionSource,
    @JvmField var colors: TextFieldColors,
    @JvmField var textFieldShape: Shape?,
) : Modifier3.Node() {
    @JvmField var observeJob: Job? = null
    @JvmField var focused = false
    @JvmField var focusedThickness: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(2f)
    @JvmField var unfocusedThickness: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(1f)
    @JvmField val drawCacheNode = DrawCacheNode(this)

    override fun onAttach() {
        observeJob = coroutineScope.launch { observe() }
    }

    override fun onDetach() {
        observeJob?.cancel()
        observeJob = null
    }

    /** Follows the source's focus interactions. */
    suspend fun observe() {
        val gained = HashSet<FocusGained>()
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is FocusGained -> gained.add(interaction)
                is FocusLost -> gained.remove(interaction.focus)
            }
            val now = gained.isNotEmpty()
            if (now != focused) {
                focused = now
                invalidateMeasurement()
            }
        }
    }

    fun invalidateMeasurement() = LayoutInvalidation.invalidateMeasurement(this)
}

/** A switch's thumb: where it sits follows checked; its offset and size animators (no frames run). */
class ThumbNode : Modifier3.Node() {
    @JvmField var interactionSource: InteractionSource? = null
    @JvmField var checked = false
    @JvmField var animationSpec: Reference2? = null
    @JvmField var initialSize = Float.NaN
    @JvmField var initialOffset = Float.NaN
    @JvmField var offsetAnimatable: FloatAnimator? = null
    @JvmField var sizeAnimatable: FloatAnimator? = null
}

/** A toggleable node: its checked state and the click that flips it. */
class ToggleableNode(
    @JvmField var interactionSource: MutableInteractionSource?,
    @JvmField var indication: IndicationFactory?,
    @JvmField var focusable: Boolean,
    @JvmField var enabled: Boolean,
    @JvmField var onClickLabel: String?,
    @JvmField var role: Role?,
    @JvmField var onClick: () -> Unit,
) : Modifier3.Node() {
    @JvmField var checked = false

    fun update(
        interactionSource: MutableInteractionSource?, indication: IndicationFactory?, focusable: Boolean,
        enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit,
    ) {
        this.interactionSource = interactionSource
        this.indication = indication
        this.focusable = focusable
        this.enabled = enabled
        this.onClickLabel = onClickLabel
        this.role = role
        this.onClick = onClick
    }
}

/** A lazy list's item animator: the node that draws disappearing items, and its running animations (none run here). */
class ItemAnimator {
    @JvmField var displayingNode: Modifier3.Node? = null
    @JvmField val disappearingItems = ArrayList<Any?>()

    fun reset() = disappearingItems.clear()
}

/** Shows the items that its animator still keeps while they disappear. */
class DisplayingDisappearingItemsNode : Modifier3.Node() {
    lateinit var animator: ItemAnimator

    override fun onAttach() { animator.displayingNode = this }
    override fun onDetach() { animator.reset(); animator.displayingNode = null }
}

/** The platform text-input service as a legacy text field reaches it: the one node it serves. */
class ServiceAdapter {
    @JvmField var textInputModifierNode: TextInputModifierNode? = null
    @JvmField var inputActive = false

    fun stopInput() { inputActive = false }

    fun unregisterModifier(node: TextInputModifierNode) {
        if (textInputModifierNode === node) textInputModifierNode = null
    }
}

/** A legacy text field's state, as its input node keeps it. */
class LegacyTextFieldState

/** A legacy text field's selection manager, as its input node keeps it. */
class TextFieldSelectionManager

/** The node that connects a legacy text field to the text-input service. */
class TextInputModifierNode(
    @JvmField var serviceAdapter: ServiceAdapter,
    @JvmField var legacyTextFieldState: LegacyTextFieldState,
    @JvmField var textFieldSelectionManager: TextFieldSelectionManager,
) : Modifier3.Node() {
    override fun onAttach() { serviceAdapter.textInputModifierNode = this }
    override fun onDetach() { serviceAdapter.unregisterModifier(this) }
}

/** The key a pointer-input node restarts on. */
class NodeState

/** A pointer-input node: its handler sees each event; the last one is kept to be handed again after a reset. */
class InputNode(@JvmField var nodeState: NodeState?, @JvmField var callback: Function1<*, *>) : Modifier3.Node() {
    @JvmField var lastResult: Any? = null
    @JvmField var lastArgs: Any? = null

    fun reset() {}

    @Suppress("UNCHECKED_CAST")
    fun dispatch(event: Any?, args: Any?) {
        lastResult = event
        lastArgs = args
        (callback as Function1<Any?, Any?>).invoke(event)
    }
}

// ---- the scroll container's node (ScrollContainerNode) and what it delegates to ----

/** A node that hands parts of its work to other nodes it delegates to, attached and detached with it. */
abstract class DelegatingElementNode : Modifier3.Node() {
    @JvmField val delegates = ArrayList<Modifier3.Node>()

    /** Whether the delegates attach by themselves with this node; when false the node delegates them in onAttach. */
    open fun shouldAutoAttach(): Boolean = true

    fun <T : Modifier3.Node> delegate(node: T): T {
        delegates.add(node)
        if (attached && !node.attached) { node.host = host; node.attach() }
        return node
    }

    fun undelegate(node: Modifier3.Node) {
        if (delegates.remove(node) && node.attached) node.detach()
    }
}

/** A node that reads composition locals and hears when their values change. */
interface LocalValueConsumer {
    fun onThemeChanged()
}

/** A node that hears when its layout (its direction, its place) changes. */
interface LayoutAwareNode {
    fun onLayoutChanged()
}

/** A node a delegating node can hand work to. */
typealias DelegatableElement = Modifier3.Node

typealias ScrollAxis = Orientation
typealias FlingHandler = FlingBehavior

/** How a scroll container brings a child into view: the stand-in scrolls nothing there. */
interface ViewportSpec

/** Makes the overscroll effects of a scroll container (none is drawn here). */
interface OverscrollProvider

/** An overscroll effect under the name its scroll container gives it. */
typealias OverscrollHandle = OverscrollEffect

private val overscrollNodes = java.util.WeakHashMap<OverscrollEffect, Modifier3.Node>()

/** The node that draws an overscroll effect: one per effect (it draws nothing). */
val OverscrollEffect.effectNode: Modifier3.Node
    get() = synchronized(overscrollNodes) { overscrollNodes.getOrPut(this) { object : Modifier3.Node() {} } }

/** The overscroll factory of the composition: none unless provided. */
object OverscrollLocals {
    @JvmField val current = CompositionLocal<OverscrollProvider?> { null }
}

/** A node's view of the composition locals where it sits. */
object LocalValues {
    @JvmStatic fun currentValueOf(node: Modifier3.Node, local: CompositionLocal<*>): Any? = NodeLookup.lookup(node, local)
}

/** The layout node that holds a node, as far as the stand-in has one: its layout direction. */
class NodeLayoutInfo(@JvmField val layoutDirection: LayoutDirectionMode)

fun NodeLookup.requireLayoutNode(node: Modifier3.Node): NodeLayoutInfo = NodeLayoutInfo(LayoutDirectionMode.Ltr)

/** Runs block with the node's reads observed; the stand-in composes every pass, so the reads are only made. */
fun SharedUtils.observeReads(node: Modifier3.Node, block: Function0<*>) {
    block.invoke()
}

/** A node's read-observation block; kind 9: a scroll container reads its overscroll factory again. */
class NodeCallback(@JvmField val node: Modifier3.Node, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            9 -> (node as LocalValueConsumer).onThemeChanged()
            else -> throw IllegalStateException("NodeCallback kind $kind")
        }
    }
}

/** The scrolling node a scroll container delegates to: it keeps the scroll's settings (no pointer events reach it). */
class ScrollableDelegateNode(
    @JvmField var overscroll: OverscrollHandle?,
    @JvmField var viewportSpec: ViewportSpec?,
    @JvmField var flingBehavior: FlingHandler?,
    @JvmField var interactionSource: InteractionTracker?,
    @JvmField var orientation: ScrollAxis?,
    @JvmField var state: ScrollTarget?,
    @JvmField var enabled: Boolean,
    @JvmField var reverseDirection: Boolean,
) : Modifier3.Node() {
    fun update(
        overscroll: OverscrollHandle?, viewportSpec: ViewportSpec?, flingBehavior: FlingHandler?,
        interactionSource: InteractionTracker?, orientation: ScrollAxis?, state: ScrollTarget?,
        enabled: Boolean, reverseDirection: Boolean,
    ) {
        this.overscroll = overscroll
        this.viewportSpec = viewportSpec
        this.flingBehavior = flingBehavior
        this.interactionSource = interactionSource
        this.orientation = orientation
        this.state = state
        this.enabled = enabled
        this.reverseDirection = reverseDirection
    }
}

// ---- BackgroundElement's node ----

/** What BackgroundElement hands its node as its shape and its scope; nothing in the app makes that element, so the node only keeps them. */
typealias ElementAnimation = Any
typealias ContentScope = Any

/** The node of BackgroundElement: its shape, colour source, scope and last packed value (both halves Int.MIN_VALUE: unset). */
class BackgroundNode(@JvmField val kind: Int) : Modifier3.Node() {
    @JvmField var shape: ElementAnimation? = null
    @JvmField var color: StateSource? = null
    @JvmField var scope: ContentScope? = null
    @JvmField var lastValue = 0L
}
