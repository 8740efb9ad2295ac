/*
 * Builds a ToggleableNode from its settings and pushes those settings into an existing node on
 * update. Only a change in checked also invalidates the node's semantics. equals and hashCode
 * cover the same settings.
 */
package unnamed

internal class ToggleableElement(
    private val checked: Boolean,
    private val interactionSource: MutableInteractionSource?,
    private val indication: IndicationFactory?,
    private val enabled: Boolean,
    private val role: Role?,
    private val onClick: () -> Unit
) : ModifierNodeElement<ToggleableNode>() {
    override fun create(): ToggleableNode {
        // The third and fifth arguments are fixed at false and null. The constructor call receives
        // no checked value, so checked is assigned afterwards.
        val node = ToggleableNode(interactionSource, indication, false, enabled, null, role, onClick)
        node.checked = checked
        return node
    }

    override fun update(node: ToggleableNode) {
        // Semantics are invalidated here only when checked actually differs. Changes to the other
        // settings go through node.update alone.
        if (node.checked != checked) {
            node.checked = checked
            SemanticsInvalidator.invalidate(node)
        }
        node.update(interactionSource, indication, false, enabled, null, role, onClick)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never compares equal.
        if (other == null || other.javaClass != ToggleableElement::class.java) return false
        val otherModifier = other as ToggleableElement
        return checked == otherModifier.checked &&
            interactionSource == otherModifier.interactionSource &&
            indication == otherModifier.indication &&
            enabled == otherModifier.enabled &&
            role == otherModifier.role &&
            onClick === otherModifier.onClick
    }

    override fun hashCode(): Int {
        var result = checked.hashCode()
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        result = 31 * result + (indication?.hashCode() ?: 0)
        // Mixes in a constant, so this term never makes two elements' hashes differ.
        result = 31 * result + false.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + onClick.hashCode()
        return result
    }
}
