// Stand-in for Compose's Modifier: an ordered chain of elements that a node keeps; the elements below carry what the tree shows and acts on.
package unnamed

/** The modifier: an immutable chain of elements. Its companion is the empty modifier. */
interface Modifier3 {
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R
    fun <R> foldOut(initial: R, operation: (Element, R) -> R): R
    fun any(predicate: (Element) -> Boolean): Boolean
    fun all(predicate: (Element) -> Boolean): Boolean

    infix fun then(other: Modifier3): Modifier3 = if (other === Modifier3) this else CombinedModifier(this, other)

    /** One element of a chain. */
    interface Element : Modifier3 {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
        override fun <R> foldOut(initial: R, operation: (Element, R) -> R): R = operation(this, initial)
        override fun any(predicate: (Element) -> Boolean): Boolean = predicate(this)
        override fun all(predicate: (Element) -> Boolean): Boolean = predicate(this)
    }

    /** The state that an element keeps on the node it modifies. */
    abstract class Node {
        var attached = false
            internal set
        /** The composition host whose tree holds this node. */
        var host: ComposeHost? = null
            internal set
        open fun onAttach() {}
        open fun onDetach() {}
        internal fun attach() { attached = true; onAttach() }
        internal fun detach() { attached = false; onDetach() }
    }

    companion object : Modifier3 {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
        override fun <R> foldOut(initial: R, operation: (Element, R) -> R): R = initial
        override fun any(predicate: (Element) -> Boolean): Boolean = false
        override fun all(predicate: (Element) -> Boolean): Boolean = true
        override infix fun then(other: Modifier3): Modifier3 = other
        override fun toString() = "Modifier"
    }
}

class CombinedModifier(val outer: Modifier3, val inner: Modifier3) : Modifier3 {
    override fun <R> foldIn(initial: R, operation: (R, Modifier3.Element) -> R): R = inner.foldIn(outer.foldIn(initial, operation), operation)
    override fun <R> foldOut(initial: R, operation: (Modifier3.Element, R) -> R): R = outer.foldOut(inner.foldOut(initial, operation), operation)
    override fun any(predicate: (Modifier3.Element) -> Boolean): Boolean = outer.any(predicate) || inner.any(predicate)
    override fun all(predicate: (Modifier3.Element) -> Boolean): Boolean = outer.all(predicate) && inner.all(predicate)
    override fun equals(other: Any?) = other is CombinedModifier && outer == other.outer && inner == other.inner
    override fun hashCode() = outer.hashCode() + 31 * inner.hashCode()
    override fun toString() = "[" + foldIn("") { acc, e -> if (acc.isEmpty()) e.toString() else "$acc, $e" } + "]"
}

/** The empty modifier under the names the Java code reads it by. */
class Modifier2 private constructor() {
    companion object {
        @JvmField val EMPTY: Modifier3 = Modifier3
        @JvmField val INSTANCE: Modifier3 = Modifier3
        @JvmField val NONE: Modifier3 = Modifier3
        @JvmField val DEFAULT: Modifier3 = Modifier3
        @JvmField val companion: Modifier3 = Modifier3
        @JvmField val empty: Modifier3 = Modifier3
        @JvmField val instance: Modifier3 = Modifier3
    }
}

/** The node of the empty element (EmptyModifierElement); it does nothing. Its statics are the empty modifier. */
class EmptyModifier : Modifier3.Node() {
    companion object {
        @JvmField val INSTANCE: Modifier3 = Modifier3
        @JvmField val instance: Modifier3 = Modifier3
    }
}

typealias ModifierRoot = Modifier2.Companion
typealias ModifierCompanion = Modifier2.Companion

// ---- elements that the node tree reads ----

/** What an element tells the printed tree about its node. */
interface NodeInfo {
    fun describe(node: UiNode)
}

/** Makes its node tappable. */
data class ClickableElement(val enabled: Boolean, val label: String?, val role: String?, val onClick: () -> Unit) : Modifier3.Element, NodeInfo {
    override fun describe(node: UiNode) {
        if (enabled) node.onClick = onClick
        node.flags.add(if (enabled) (role ?: "clickable") else "${role ?: "clickable"} disabled")
        if (label != null && node.description == null) node.description = label
    }
}

/** Semantics the code sets: a description, a test tag, a role. */
data class SemanticsElement(val description: String? = null, val testTag: String? = null, val role: String? = null) : Modifier3.Element, NodeInfo {
    override fun describe(node: UiNode) {
        if (description != null) node.description = description
        if (testTag != null) node.testTag = testTag
        if (role != null) node.flags.add(role)
    }
}

/** The painter an image node draws, as the tree names it. */
data class PainterInfo(val painter: Any?) : Modifier3.Element, NodeInfo {
    override fun describe(node: UiNode) { if (painter != null) node.flags.add(painter.toString()) }
}

/** Text that its node shows. */
data class TextElement(val text: String) : Modifier3.Element, NodeInfo {
    override fun describe(node: UiNode) { node.text = text }
}

/** An editable field: its value and what a change is handed to. */
data class FieldElement(val value: String, val label: String?, val enabled: Boolean, val onValueChange: (String) -> Unit) : Modifier3.Element, NodeInfo {
    override fun describe(node: UiNode) {
        node.text = value
        if (label != null && node.description == null) node.description = label
        if (enabled) node.onValueChange = onValueChange
        node.flags.add(if (enabled) "field" else "field disabled")
    }
}

/** A switch or check box: its state and what a tap hands the new state to. */
data class ToggleElement(val checked: Boolean, val enabled: Boolean, val onCheckedChange: ((Boolean) -> Unit)?) : Modifier3.Element, NodeInfo {
    override fun describe(node: UiNode) {
        node.flags.add(if (checked) "on" else "off")
        val change = onCheckedChange
        if (enabled && change != null) node.onClick = { change(!checked) }
    }
}

typealias Modifier = Modifier3
typealias UiModifier = Modifier3

typealias ModifierNodeElement<N> = androidx.compose.ui.node.ModifierNodeElement<N>

/** Compose's checks fail through this, with the message given. */
fun throwIllegalArgumentException(message: String): Nothing = throw IllegalArgumentException(message)

typealias ElementNode = Modifier3.Node

// The modifier node and its element under the other names the decompiled code gives them.
typealias ModifierNode = Modifier3.Node
typealias NodeBase = Modifier3.Node
typealias NodeElementBase<N> = androidx.compose.ui.node.ModifierNodeElement<N>

/** A node that is told the size its layout was measured at (packed width high, height low). */
interface ValueListener {
    fun isActive(): Boolean
    fun onValueChanged(millis: Long)
}
