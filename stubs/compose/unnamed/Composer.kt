// Stand-in for the Compose runtime's composer: runs composables, keeps remembered values in groups, builds the node tree.
package unnamed

/** The composer the running composition uses; plain @Composable functions reach it here. */
val currentComposer: Composer
    get() = Composer.active ?: error("No composition is running")

/** Groups keep what a composable remembered between passes, and the node it emitted. */
internal class SlotGroup(val key: Int) {
    val slots = ArrayList<Any?>()
    val children = ArrayList<SlotGroup>()
    var node: UiNode? = null
    var scope: RecomposeScope? = null
}

internal class SlotFrame(val group: SlotGroup, val isNode: Boolean, val inserting: Boolean, var locals: CompositionLocals2, val keyHash: Long) {
    var slot = 0
    var child = 0
    /** Whether the last slot operation read a slot that an update may now write. */
    var read = false
    val emitted = ArrayList<UiNode>()
}

/** Marks the observers remembered in a slot: told when the value enters and leaves the composition. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    fun onAbandoned() {}
}

/** The scope of a restart group; the block it is given can compose the group again. */
class RecomposeScope internal constructor(internal val composer: Composer) {
    @JvmField var block: Any? = null
    @JvmField var updateBlock: Any? = null
    @JvmField var d: Any? = null

    /** What the scope belongs to (a composition), as the slot table's writer points it. */
    @JvmField var owner: Any? = null

    /** Asks for the composition to run again. */
    fun invalidate() = composer.host.invalidate()
}

class Composer internal constructor(internal val host: ComposeHost) {
    companion object {
        /** What rememberedValue gives for a slot that holds nothing yet. */
        @JvmField val Empty: Any = object : Any() { override fun toString() = "Empty" }
        internal var active: Composer? = null
        private const val NODE_KEY = 125
    }

    @JvmField var inserting = false
    @JvmField var compoundKeyHash = 0L
    @JvmField var compositeKeyHash = 0L
    @JvmField var compositionKey = 0L
    @JvmField var compoundKey = 0L

    private fun setInserting(value: Boolean) { inserting = value; S = value }

    private fun setKeyHash(hash: Long) {
        compoundKeyHash = hash; compositeKeyHash = hash; compositionKey = hash; compoundKey = hash; T = hash
    }
    /** inserting and compoundKeyHash under the short names some callers read. */
    @JvmField var S = false
    @JvmField var T = 0L
    val skipping: Boolean get() = false
    val defaultsInvalid: Boolean get() = false

    internal val root = SlotGroup(0)
    private val frames = ArrayList<SlotFrame>()
    private val remembered = ArrayList<RememberObserver>()
    private val forgotten = ArrayList<RememberObserver>()
    internal val sideEffects = ArrayList<() -> Unit>()

    private val top: SlotFrame get() = frames[frames.size - 1]

    // ---- one composition pass ----

    internal fun composeRoot(rootNode: UiNode, locals: CompositionLocals2, content: (Composer) -> Unit) {
        val previous = active
        active = this
        frames.clear()
        val frame = SlotFrame(root, true, root.slots.isEmpty() && root.children.isEmpty(), locals, 0)
        root.node = rootNode
        frames.add(frame)
        setInserting(frame.inserting)
        setKeyHash(0)
        try {
            content(this)
            while (frames.size > 1) end(top.isNode)
            finish(frame)
            rootNode.children = ArrayList(frame.emitted)
        } finally {
            frames.clear()
            active = previous
        }
        val gone = ArrayList(forgotten); forgotten.clear()
        gone.forEach { it.onForgotten() }
        val added = ArrayList(remembered); remembered.clear()
        added.forEach { it.onRemembered() }
        val effects = ArrayList(sideEffects); sideEffects.clear()
        effects.forEach { it() }
    }

    internal fun disposeAll() {
        forget(root)
        root.slots.clear(); root.children.clear()
        val gone = ArrayList(forgotten); forgotten.clear()
        gone.forEach { it.onForgotten() }
    }

    private fun forget(group: SlotGroup) {
        group.slots.forEach { if (it is RememberObserver) forgotten.add(it) }
        group.children.forEach { forget(it) }
    }

    /** Drops what this pass did not reach: trailing slots and groups. */
    private fun finish(frame: SlotFrame) {
        val g = frame.group
        while (g.slots.size > frame.slot) {
            val v = g.slots.removeAt(g.slots.size - 1)
            if (v is RememberObserver) forgotten.add(v)
        }
        while (g.children.size > frame.child) forget(g.children.removeAt(g.children.size - 1))
    }

    // ---- groups ----

    private fun start(key: Int, isNode: Boolean): SlotFrame {
        val parent = top
        parent.read = false
        val children = parent.group.children
        var group: SlotGroup? = null
        var created = false
        if (parent.child < children.size && children[parent.child].key == key) {
            group = children[parent.child]
        } else {
            var i = parent.child + 1
            while (i < children.size && children[i].key != key) i++
            if (i < children.size) {
                // A moved or replaced stretch: the groups in between leave the composition.
                while (i > parent.child) { forget(children.removeAt(parent.child)); i-- }
                group = children[parent.child]
            }
        }
        if (group == null) {
            group = SlotGroup(key)
            children.add(parent.child, group)
            created = true
        }
        parent.child++
        val hash = java.lang.Long.rotateLeft(parent.keyHash, 3) xor key.toLong()
        val frame = SlotFrame(group, isNode, created || parent.inserting, parent.locals, hash)
        frames.add(frame)
        setInserting(frame.inserting)
        setKeyHash(hash)
        return frame
    }

    /** Ends the innermost group; a node group hands its node, with the nodes emitted inside it, to its parent. */
    fun end(isNode: Boolean) {
        val frame = frames.removeAt(frames.size - 1)
        finish(frame)
        top.read = false
        if (frame.isNode) {
            val node = frame.group.node
            if (node != null) {
                node.children = ArrayList(frame.emitted)
                nodeFrame().emitted.add(node)
            } else {
                nodeFrame().emitted.addAll(frame.emitted)
            }
        } else {
            nodeFrame().emitted.addAll(frame.emitted)
        }
        setInserting(top.inserting)
        setKeyHash(top.keyHash)
    }

    private fun nodeFrame(): SlotFrame = top

    fun endGroup(isNode: Boolean) = end(isNode)
    fun endNode(isNode: Boolean) = end(isNode)
    fun endBlock(isNode: Boolean) = end(isNode)
    fun p(isNode: Boolean) = end(isNode)
    fun endNode() = end(true)
    fun endGroup() = end(false)

    fun startRestartGroup(key: Int): Composer {
        val frame = start(key, false)
        if (frame.group.scope == null) frame.group.scope = RecomposeScope(this)
        return this
    }
    fun startRestart(key: Int) = startRestartGroup(key)
    fun X(key: Int) = startRestartGroup(key)

    /** Ends a restart group and gives its scope, so that the caller can leave the block that composes it again. */
    fun endRestartGroup(): RecomposeScope? {
        val scope = top.group.scope
        end(false)
        return scope
    }
    fun endRestart() = endRestartGroup()
    fun r() = endRestartGroup()

    fun startReplaceGroup(key: Int) { start(key, false) }
    fun startReplaceableGroup(key: Int) = startReplaceGroup(key)
    fun startReplace(key: Int) = startReplaceGroup(key)
    fun startGroup(key: Int) = startReplaceGroup(key)
    fun startMovableGroup(key: Int, dataKey: Any?) = startReplaceGroup(31 * key + (dataKey?.hashCode() ?: 0))
    fun W(key: Int) = startReplaceGroup(key)
    fun endReplaceGroup() = end(false)
    fun endReplaceableGroup() = end(false)
    fun endMovableGroup() = end(false)

    fun startDefaults() = startReplaceGroup(-127)
    fun endDefaults() = end(false)
    fun q() = endDefaults()

    /** The general start: kind 1 starts a node group, any other a group of key (and objectKey). */
    fun startGroup(objectKey: Any?, key: Int, kind: Int, data: Any?) {
        if (kind == 1) startNode() else startMovableGroup(key, objectKey)
    }

    /** Set by callers before createNode or useNode; this composer needs no notice. */
    @JvmField var nodeExpected = false
    fun isDefaultsInvalid(): Boolean = false
    fun y(): Boolean = false

    /** The body of a restartable group runs: this composer composes every group on every pass. */
    fun shouldExecute(parametersChanged: Int, flags: Boolean): Boolean = true
    fun shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = true
    fun O(parametersChanged: Int, flags: Boolean) = shouldExecute(parametersChanged, flags)
    fun shouldRun(parametersChanged: Int, flags: Boolean) = shouldExecute(parametersChanged, flags)
    fun shouldCompose(parametersChanged: Int, flags: Boolean) = shouldExecute(parametersChanged, flags)
    fun shouldRender(parametersChanged: Int, flags: Boolean) = shouldExecute(parametersChanged, flags)
    fun shouldSkip(parametersChanged: Int, flags: Boolean) = shouldExecute(parametersChanged, flags)

    /** Keeps what the current group held last time, its nodes included, without running it. */
    fun skipToGroupEnd() {
        val frame = top
        frame.slot = frame.group.slots.size
        for (i in frame.child until frame.group.children.size) collectNodes(frame.group.children[i], frame.emitted)
        frame.child = frame.group.children.size
    }
    fun skipToEnd() = skipToGroupEnd()
    fun skipToGroupEnding() = skipToGroupEnd()
    fun R() = skipToGroupEnd()

    /** Keeps the next group as it was. */
    fun skipCurrentGroup() {
        val frame = top
        if (frame.child < frame.group.children.size) {
            collectNodes(frame.group.children[frame.child], frame.emitted)
            frame.child++
        }
    }
    fun skipGroup() = skipCurrentGroup()

    private fun collectNodes(group: SlotGroup, into: MutableList<UiNode>) {
        val node = group.node
        if (node != null) into.add(node) else group.children.forEach { collectNodes(it, into) }
    }

    // ---- slots ----

    fun rememberedValue(): Any? {
        val frame = top
        val slots = frame.group.slots
        frame.read = true
        return if (frame.slot < slots.size) slots[frame.slot++] else { slots.add(Empty); frame.slot++; Empty }
    }
    fun L() = rememberedValue()
    fun nextSlot() = rememberedValue()

    fun updateRememberedValue(value: Any?) {
        val frame = top
        val slots = frame.group.slots
        if (!frame.read) {
            // Written without a read, as while inserting: the value takes a new slot here.
            slots.add(frame.slot, Empty)
            frame.slot++
        }
        frame.read = false
        val index = frame.slot - 1
        val old = slots[index]
        if (old !== value) {
            if (old is RememberObserver) forgotten.add(old)
            if (value is RememberObserver) remembered.add(value)
        }
        slots[index] = value
    }
    fun g0(value: Any?) = updateRememberedValue(value)
    fun updateValue(value: Any?) = updateRememberedValue(value)

    fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old != value) { updateRememberedValue(value); return true }
        return false
    }
    fun changed(value: Int): Boolean = changed(value as Any?)
    fun changed(value: Long): Boolean = changed(value as Any?)
    fun changed(value: Float): Boolean = changed(value as Any?)
    fun changed(value: Double): Boolean = changed(value as Any?)
    fun changed(value: Boolean): Boolean = changed(value as Any?)
    fun changed(value: Char): Boolean = changed(value as Any?)
    fun changed(value: Short): Boolean = changed(value as Any?)
    fun changed(value: Byte): Boolean = changed(value as Any?)
    fun changedInt(value: Int) = changed(value)
    fun changedLong(value: Long) = changed(value)
    fun changedFloat(value: Float) = changed(value)
    fun changedBoolean(value: Boolean) = changed(value)
    fun f(value: Any?) = changed(value)
    fun d(value: Int) = changed(value)
    fun e(value: Long) = changed(value)
    fun c(value: Float) = changed(value)
    fun g(value: Boolean) = changed(value)

    /** Like changed, but by identity. */
    fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        if (old !== value) { updateRememberedValue(value); return true }
        return false
    }
    fun h(value: Any?) = changedInstance(value)

    /** Remembers what calculation gives until the group leaves the composition. */
    fun <T> cache(invalid: Boolean, calculation: () -> T): T {
        val old = rememberedValue()
        if (invalid || old === Empty) {
            val v = calculation()
            updateRememberedValue(v)
            return v
        }
        @Suppress("UNCHECKED_CAST") return old as T
    }

    // ---- nodes ----

    fun startNode() { start(NODE_KEY, true) }
    fun startReusableNode() = startNode()
    fun Z() = startNode()

    fun createNode(factory: Function0<*>) {
        val node = factory.invoke() as UiNode
        top.group.node = node
    }
    fun k(factory: Function0<*>) = createNode(factory)

    fun useNode() {
        check(top.group.node != null) { "useNode outside a node group that holds a node" }
    }
    fun j0() = useNode()
    fun reuseNode() = useNode()

    /** The node of the innermost node group. */
    val currentNode: UiNode
        get() {
            for (i in frames.indices.reversed()) if (frames[i].isNode) frames[i].group.node?.let { return it }
            error("No node")
        }

    /** Sets a value on the current node through setter. */
    fun <V> apply(value: V, setter: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        (setter as Function2<UiNode, V, Any?>).invoke(currentNode, value)
    }

    // ---- composition locals ----

    fun consume(local: CompositionLocal<*>): Any? = top.locals.read(local)
    fun j(local: CompositionLocal<*>) = consume(local)
    fun current(local: CompositionLocal<*>) = consume(local)

    val currentCompositionLocalMap: CompositionLocals2 get() = top.locals
    fun currentCompositionLocalMap() = top.locals
    fun currentLocals() = top.locals
    fun currentLocalMap() = top.locals
    fun currentCompositionLocalScope() = top.locals
    fun compositionLocals() = top.locals
    fun l() = top.locals

    /** Provides values to the groups that follow, until the matching endProviders. */
    fun startProviders(values: Array<out ProvidedValue<*>>) {
        startReplaceGroup(201)
        top.locals = top.locals.plus(values)
    }
    fun endProviders() = end(false)

    // ---- effects ----

    /** Runs effect once this pass has been applied. */
    fun sideEffect(effect: () -> Unit) { sideEffects.add(effect) }

    /** Registers onBack with the host while this place stays in the composition; the latest enabled one takes back. */
    fun backHandler(enabled: Boolean, onBack: () -> Unit) {
        startReplaceGroup(-361453782)
        val registration = cache(false) { host.BackRegistration(ComposeHost.BackEntry(enabled, onBack)) }
        registration.entry.enabled = enabled
        registration.entry.onBack = onBack
        end(false)
    }

    /** The scope that effects launch in. */
    val hostScope: kotlinx.coroutines.CoroutineScope get() = host.scope
}

typealias UiComposer = Composer
typealias GroupComposer = Composer
typealias ComposerHandle = Composer
typealias RecomposeContext = Composer
typealias RestartScope = RecomposeScope
