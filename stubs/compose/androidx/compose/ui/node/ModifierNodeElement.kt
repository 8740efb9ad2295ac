// Stand-in for androidx.compose.ui.node.ModifierNodeElement: an element that makes and updates a Modifier.Node on the node it modifies.
package androidx.compose.ui.node

import unnamed.Modifier3

abstract class ModifierNodeElement<N : Modifier3.Node> : Modifier3.Element {
    abstract fun create(): N
    abstract fun update(node: N)
}
