// Stand-in for Compose's hit testing under the merged code's names: a hit-test source
// (NodeCoordinator.HitTestSource), the hits it collects, the coordinator that runs a test, and the
// lookup of a semantics node's configuration. The stand-in lays nothing out, so every node counts as
// under the pointer and positions pass through unchanged.
package unnamed

interface PointerHitSource {
    /** The kind of node this source tests (8 semantics, 16 pointer input). */
    fun getPriority(): Int

    /** Whether the modifier node takes events outside its bounds. */
    fun canHandle(context: ModifierNode): Boolean

    /** Whether the node's children are hit-tested (false when its semantics clear them). */
    fun isDisabled(node: UiNode): Boolean

    /** Hit-tests a child node at a position in its parent's coordinates. */
    fun dispatchEvent(node: UiNode, position: Long, results: HitResults, pointerType: Int, isInLayer: Boolean)

    /** Whether a child is left out of the test. */
    fun shouldSkip(results: HitResults, node: UiNode): Boolean

    /** Whether the modifier node merges its descendants' semantics. */
    fun matchesFormat(node: ModifierNode): Boolean
}

/** The nodes a hit test found, outermost first. */
class HitResults {
    @JvmField val hits = ArrayList<UiNode>()
}

typealias Coordinator = LayoutCoordinator

/** The pointer-input source: every child is tested. */
val LayoutCoordinator.Companion.INPUT_SOURCE: PointerHitSource get() = PointerInputHitSource

/** The semantics source: children are tested unless the node's semantics clear them. */
val LayoutCoordinator.Companion.NODE_SOURCE: PointerHitSource get() = SemanticsHitSource

/** A position in the parent's coordinates, in this coordinator's: the stand-in places nodes at no offset. */
fun LayoutCoordinator.fromParentPosition(position: Long): Long = position

/** Records this coordinator's node as hit and, where the source allows, tests its children, topmost first. */
fun LayoutCoordinator.hitTest(source: PointerHitSource, position: Long, results: HitResults, pointerType: Int, isInLayer: Boolean) {
    val node = layoutNode
    results.hits.add(node)
    if (!source.isDisabled(node)) return
    for (child in node.children.asReversed()) {
        if (!source.shouldSkip(results, child)) {
            source.dispatchEvent(child, position, results, pointerType, isInLayer)
        }
    }
}

private abstract class ChildHitSource(private val priority: Int) : PointerHitSource {
    override fun getPriority(): Int = priority
    override fun canHandle(context: ModifierNode): Boolean = false
    override fun shouldSkip(results: HitResults, node: UiNode): Boolean = false
    override fun matchesFormat(node: ModifierNode): Boolean = Flags.isSet(ConfigLookup.find(ConfigLookup.resolve(node), false))
    override fun dispatchEvent(node: UiNode, position: Long, results: HitResults, pointerType: Int, isInLayer: Boolean) {
        val coordinator = node.nodeChain.outerCoordinator as LayoutCoordinator
        coordinator.hitTest(this, coordinator.fromParentPosition(position), results, pointerType, isInLayer)
    }
}

private object PointerInputHitSource : ChildHitSource(16) {
    override fun isDisabled(node: UiNode): Boolean = true
}

private object SemanticsHitSource : ChildHitSource(8) {
    override fun isDisabled(node: UiNode): Boolean = node.semanticsConfig()?.isClearingSemantics != true
}

/** Reads the configuration of a semantics modifier node. */
object ConfigLookup {
    /** The configuration that a semantics node (CacheDrawNode) fills; null for other nodes. */
    @JvmStatic
    fun resolve(node: ModifierNode): Policy? = (node as? CacheDrawNode)?.let { semantics ->
        Policy().also {
            it.clip = semantics.clip
            semantics.drawBlock(it)
        }
    }

    /** Whether the configuration merges its descendants' semantics; [fallback] without one. */
    @JvmStatic
    fun find(config: Policy?, fallback: Boolean): Boolean = config?.clip ?: fallback
}

object Flags {
    @JvmStatic
    fun isSet(value: Boolean): Boolean = value
}
