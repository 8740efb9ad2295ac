package unnamed

private class FocusRequesterElement(val focusRequester: FocusRequestHandle) :
    ModifierNodeElement<FocusRequestNode>() {
    override fun create() = FocusRequestNode().also {
        it.focusRequester = focusRequester
    }

    // Moves the node from the old requester's node list to the new one.
    override fun update(node: FocusRequestNode) {
        // Removed before reassignment so the old requester stops listing this node.
        node.focusRequester.requesterNodes.remove(node)
        node.focusRequester = focusRequester
        node.focusRequester.requesterNodes.add(node)
    }

    /**
     * Equality and hash depend only on focusRequester, so elements with the same requester compare
     * equal.
     */
    override fun hashCode(): Int = focusRequester.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusRequesterElement) return false
        if (focusRequester != other.focusRequester) return false
        return true
    }

    override fun toString(): String = "FocusRequesterElement(focusRequester=$focusRequester)"
}

/** The focus-requester modifier for Java callers: the empty modifier with the requester's element. */
object FocusRequesters {
    @JvmStatic
    fun modifierOf(focusRequester: FocusRequestHandle): Modifier3 = Modifier3 then FocusRequesterElement(focusRequester)
}
