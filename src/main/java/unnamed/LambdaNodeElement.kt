/*
 * Modifier element that creates or updates an ObservableTimeValue node. Both paths set onChange to
 * the held function and value to the same constant, so a reused node ends up matching a new one.
 */
package unnamed

private class LambdaNodeElement(val function: Function1<*, *>) :
    NodeElementBase<NodeBase>() {
    override fun create() = ObservableTimeValue().apply {
        onChange = function
        value = -9223372034707292160L
    }

    override fun update(node: NodeBase) {
        val timeNode = node as ObservableTimeValue
        timeNode.onChange = function
        timeNode.value = -9223372034707292160L
    }

    override fun hashCode() = function.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifierElement = other as? LambdaNodeElement ?: return false
        // Equality is by function reference, which matches hashCode being taken from the same
        // function.
        return function === otherModifierElement.function
    }

}
