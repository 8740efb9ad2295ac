// Stand-in for Compose's nested scroll pieces that the app's nested-scroll element (NodeElement.kt) names:
// the connection a node hands scroll deltas to, the dispatcher that a node binds itself to while attached, and the
// node's request lambda. No scroll deltas reach the stand-in, so nothing is dispatched through them.
package unnamed

/** A nested-scroll connection (Kotlin name DataSourceOwner): what takes part in a node's nested scrolling. */
interface NestedScrollConnection

typealias DataSourceOwner = NestedScrollConnection

/**
 * A nested-scroll dispatcher (Kotlin name HolderType): the node it is bound to (attachedNode) while that node
 * is attached, the last result handed back to it, the request it asks its node by (onRequest) and the node's
 * coroutine scope (state).
 */
class NestedScrollDispatcher {
    @JvmField var attachedNode: HolderNode? = null
    @JvmField var result: Any? = null
    @JvmField var onRequest: Function0<*>? = null
    @JvmField var state: kotlinx.coroutines.CoroutineScope? = null
}

typealias HolderType = NestedScrollDispatcher

/** A nested-scroll node's lambdas: kind 13 answers the node's current coroutine scope (the dispatcher's request). */
class NodeLambda(@JvmField val node: HolderNode, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        13 -> node.currentState()
        else -> throw IllegalArgumentException("NodeLambda kind $kind")
    }
}
