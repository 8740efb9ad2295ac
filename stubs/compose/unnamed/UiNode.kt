// Stand-in for Compose's layout node: what a composable emitted, with its modifier, measure policy and children.
package unnamed

class UiNode(var name: String = "Layout") {
    var modifier: Modifier3 = Modifier3
    var measurePolicy: Any? = null
    var locals: CompositionLocals2 = CompositionLocals2.EMPTY
    var compositeKeyHash: Int = 0
    var children: List<UiNode> = emptyList()
        internal set

    // What the modifier says of the node; worked out again from the modifier when read.
    var text: String? = null
    var description: String? = null
    var testTag: String? = null
    var onClick: (() -> Unit)? = null
    var onValueChange: ((String) -> Unit)? = null
    val flags = LinkedHashSet<String>()

    /** The nodes that the modifier's node elements made, in chain order, each with its element's class. */
    private val elementNodes = ArrayList<Pair<Class<*>, Modifier3.Node>>()

    /** Sets the modifier: a node element updates the node that an element of its class made before, or makes and attaches one; nodes left over detach. */
    fun applyModifier(value: Modifier3) {
        modifier = value
        val old = ArrayList(elementNodes)
        elementNodes.clear()
        value.foldIn(Unit) { _, e ->
            if (e is androidx.compose.ui.node.ModifierNodeElement<*>) {
                @Suppress("UNCHECKED_CAST") val element = e as androidx.compose.ui.node.ModifierNodeElement<Modifier3.Node>
                val reuse = old.indexOfFirst { it.first == element.javaClass }
                val node = if (reuse >= 0) old.removeAt(reuse).second.also { element.update(it) } else element.create().also { it.host = Composer.active?.host; it.attach() }
                elementNodes.add(element.javaClass to node)
            }
        }
        old.forEach { it.second.detach() }
        refresh()
    }

    internal fun refresh() {
        text = null; description = null; testTag = null; onClick = null; onValueChange = null; flags.clear()
        modifier.foldIn(Unit) { _, e -> if (e is NodeInfo) e.describe(this) }
    }

    /** One line of the printed tree. */
    fun line(): String {
        val sb = StringBuilder(name)
        text?.let { sb.append(" \"").append(it).append('"') }
        description?.let { sb.append(" desc=\"").append(it).append('"') }
        testTag?.let { sb.append(" tag=").append(it) }
        flags.forEach { sb.append(" [").append(it).append(']') }
        return sb.toString()
    }

    override fun toString() = line()

    companion object {
        /** Makes the nodes that the Java composables ask createNode for. */
        @JvmField val Constructor: ComposeCallback = object : ComposeCallback { override fun invoke() = UiNode() }
    }
}

/** A node factory, as createNode takes it. */
interface ComposeCallback : Function0<UiNode>

/** Sets one value on a node. */
interface ComposeSetter : Function2<UiNode, Any?, Unit>

internal fun setter(block: (UiNode, Any?) -> Unit): ComposeSetter = object : ComposeSetter {
    override fun invoke(node: UiNode, value: Any?) = block(node, value)
}

/** Emits one node of the given kind with modifier, and composes content inside it. */
fun emitNode(kind: String, modifier: Modifier3, content: (() -> Unit)? = null) {
    val composer = currentComposer
    // A group per kind, so that a node of another kind at this place is made anew.
    composer.startReplaceGroup(kind.hashCode())
    composer.startNode()
    if (composer.inserting) composer.createNode(ComposeNodeFactories.CONSTRUCTOR) else composer.useNode()
    Asserts.set(composer, kind, ComposeNodeFactories.SET_KIND)
    Asserts.set(composer, ModifierChain.materialize(composer, modifier), ComposeNodeFactories.SET_MODIFIER)
    content?.invoke()
    composer.end(true)
    composer.end(false)
}

typealias NodeSetter = ComposeSetter
typealias NodeFactory = ComposeCallback
