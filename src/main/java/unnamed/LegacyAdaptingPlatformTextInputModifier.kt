/*
 * Creates and updates a TextInputModifierNode from a service adapter, a legacy text field state
 * and a selection manager. create copies the three values into a new node. update moves an
 * existing node onto the current values and, if the node is attached, moves it from its old
 * adapter to the new one. Equality and hashing use the same three values.
 */
package unnamed

internal class LegacyAdaptingPlatformTextInputModifier(
    val serviceAdapter: ServiceAdapter,
    val legacyTextFieldState: LegacyTextFieldState,
    val textFieldSelectionManager: TextFieldSelectionManager,
) : ModifierNodeElement<ModifierNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The adapter is compared with equals, but the state and the selection manager must be the
        // very same objects.
        return (other is LegacyAdaptingPlatformTextInputModifier) && this.serviceAdapter == other.serviceAdapter && this.legacyTextFieldState === other.legacyTextFieldState && this.textFieldSelectionManager === other.textFieldSelectionManager
    }

    override fun create(): ModifierNode {
        return TextInputModifierNode(this.serviceAdapter, this.legacyTextFieldState, this.textFieldSelectionManager)
    }

    override fun hashCode(): Int {
        // Computed as (adapter × 31 + state) × 31 + selection manager.
        return this.textFieldSelectionManager.hashCode() + ((this.legacyTextFieldState.hashCode() + (this.serviceAdapter.hashCode() * 31)) * 31)
    }

    override fun update(node: ModifierNode) {
        val textInputNode = node as TextInputModifierNode
        // An attached node first stops input on its old adapter and unregisters from it, before it
        // is pointed at the new adapter.
        if (textInputNode.isAttached) {
            textInputNode.serviceAdapter.stopInput()
            textInputNode.serviceAdapter.unregisterModifier(textInputNode)
        }
        val adapter = this.serviceAdapter
        textInputNode.serviceAdapter = adapter
        // For an attached node, the new adapter must not already hold a node; if it does,
        // Checks.fail is called before this node takes the slot. A detached node only has the
        // adapter stored.
        if (textInputNode.isAttached) {
            if (adapter.textInputModifierNode != null) {
                Checks.fail("Expected textInputModifierNode to be null")
            }
            adapter.textInputModifierNode = textInputNode
        }
        textInputNode.legacyTextFieldState = this.legacyTextFieldState
        textInputNode.textFieldSelectionManager = this.textFieldSelectionManager
    }

    override fun toString(): String {
        return "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=$serviceAdapter, legacyTextFieldState=$legacyTextFieldState" +
            ", textFieldSelectionManager=$textFieldSelectionManager)"
    }
}
