// Stand-in for Compose's semantics configuration and its modifier node (CoreSemanticsModifierNode), under the decompiled code's names.
package unnamed

/** The semantics that a semantics modifier sets on its node; clip: whether it merges its descendants' semantics. */
class Policy {
    var clip: Boolean = false
}

/** The node of a semantics element (CacheDrawElement): whether it merges descendants, whether it clears them, and the block that fills its configuration. */
class CacheDrawNode(var clip: Boolean, var isClearing: Boolean, var drawBlock: Policy.() -> Unit) : Modifier3.Node()
