/*
 * Stateless element: each create makes a new node, update does nothing, and it is equal only to
 * itself.
 */
package unnamed

object EmptyModifierElement : ModifierNodeElement<EmptyModifier>() {
    override fun create() = EmptyModifier()
    override fun update(node: EmptyModifier) {}
    override fun equals(other: Any?) = other === this
    override fun hashCode() = System.identityHashCode(this)
}
