package unnamed

/**
 * A [ModifierNodeElement] that creates an [ObserverNode] and lazily creates a
 * [SignalChannel] that [awaitSignal] suspends on.
 */
class ObserverElement : ModifierNodeElement<ModifierNode>() {

    /** The connected observer node, or null if not set. */
    var node: ObserverNode? = null

    /** The signal channel for awaiting events. Lazily created. */
    var channel: SignalChannel? = null

    /**
     * Equality is identity-based.
     */
    override fun equals(other: Any?): Boolean {
        // Each element equals only itself. The constant hash still keeps the equals/hashCode
        // contract, because identity-equal objects share it.
        return other === this
    }

    /**
     * Creates the [ObserverNode] for this element.
     */
    override fun create(): ModifierNode {
        return ObserverNode(this)
    }

    /**
     * No-op.
     */
    override fun update(node: ModifierNode) {
    }

    /**
     * Returns a fixed hash code.
     */
    override fun hashCode(): Int {
        return 234
    }

    /**
     * Suspends on the [SignalChannel], creating it on the first call.
     */
    suspend fun awaitSignal() {
        var ch = channel
        // The channel is created only on the first call, and later calls await the same one.
        if (ch == null) {
            ch = SignalChannel()
            channel = ch
            // Start the node's handler if the node is already attached
            val n = node
            // A handler starts here only if the node is already attached. A node that is not
            // attached gets no handler from this call.
            if (n != null && n.attached) {
                n.handler = KeyConstants.createHandler(n, LambdaDispatcher(2, n, n.element))
            }
        }
        ch.await()
    }
}
