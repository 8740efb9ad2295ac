// Stand-in for Compose's node factory and node setters, and for the updater calls that apply them (ComposeNode's update block).
package unnamed

/** A step run on the current node (on insert, or on every pass). */
interface ComposeApplier : Function1<UiNode, Unit>

private fun hook(block: (UiNode) -> Unit): ComposeApplier = object : ComposeApplier {
    override fun invoke(node: UiNode) = block(node)
}

/** The node factory and the setters of the node's fields, under the names the code reads them by. */
object ComposeNodeFactories {
    @JvmField val CONSTRUCTOR: ComposeCallback = UiNode.Constructor
    @JvmField val constructor = CONSTRUCTOR
    @JvmField val factory = CONSTRUCTOR
    @JvmField val nodeFactory = CONSTRUCTOR
    @JvmField val nodeConstructor = CONSTRUCTOR
    @JvmField val b = CONSTRUCTOR

    @JvmField val SET_MODIFIER: ComposeSetter = setter { node, v -> node.applyModifier(v as Modifier3) }
    @JvmField val setModifier = SET_MODIFIER
    @JvmField val modifierSetter = SET_MODIFIER
    @JvmField val d = SET_MODIFIER

    @JvmField val SET_MEASURE_POLICY: ComposeSetter = setter { node, v -> node.measurePolicy = v; if (v is LayoutPolicy) node.name = v.kind }

    /** Names the kind of node (Text, Button, ...), as the printed tree shows it. */
    @JvmField val SET_KIND: ComposeSetter = setter { node, v -> node.name = v as String }
    @JvmField val setMeasurePolicy = SET_MEASURE_POLICY
    @JvmField val measurePolicySetter = SET_MEASURE_POLICY
    @JvmField val SET_POLICY = SET_MEASURE_POLICY
    @JvmField val setPolicy = SET_MEASURE_POLICY
    @JvmField val setPrimary = SET_MEASURE_POLICY
    @JvmField val f = SET_MEASURE_POLICY

    @JvmField val SET_LOCALS: ComposeSetter = setter { node, v -> node.locals = v as CompositionLocals2 }
    @JvmField val setLocals = SET_LOCALS
    @JvmField val localsSetter = SET_LOCALS
    @JvmField val SET_LOCAL_MAP = SET_LOCALS
    @JvmField val setLocalMap = SET_LOCALS
    @JvmField val localMapSetter = SET_LOCALS
    @JvmField val setResolvedCompositionLocals = SET_LOCALS
    @JvmField val e = SET_LOCALS

    @JvmField val SET_KEY_HASH: ComposeSetter = setter { node, v -> node.compositeKeyHash = (v as Number).toInt() }
    @JvmField val setKeyHash = SET_KEY_HASH
    @JvmField val keyHashSetter = SET_KEY_HASH
    @JvmField val setCompositeKeyHash = SET_KEY_HASH
    @JvmField val setHashKey = SET_KEY_HASH
    @JvmField val SET_HASH = SET_KEY_HASH
    @JvmField val SET_KEY = SET_KEY_HASH
    @JvmField val g = SET_KEY_HASH

    /** Run on the node after its fields are set; the tree reads the node's modifier again. */
    @JvmField val INIT: ComposeApplier = hook { it.refresh() }
    @JvmField val initNode = INIT
    @JvmField val onNodeInit = INIT
    @JvmField val onAttach = INIT
    @JvmField val attach = INIT
    @JvmField val keyHashHook = INIT
    @JvmField val KEY_HASH_HOOK = INIT
    @JvmField val APPLY_HOOK = INIT
    @JvmField val ON_UPDATE = INIT
    @JvmField val UPDATE_NODE = INIT
    @JvmField val SET_UPDATE = INIT
    @JvmField val updateBlock = INIT
    @JvmField val applyOnReuse = INIT
    @JvmField val applyUpdate = INIT
    @JvmField val nodeCheck = INIT
    @JvmField val keyHashInitializer = INIT
    @JvmField val keyHashUpdater = INIT
    @JvmField val SET_DEACTIVATE = INIT
    @JvmField val applyKeyHash = INIT
    @JvmField val APPLY_HASH = INIT
    @JvmField val APPLIER = INIT
    @JvmField val h = INIT
}

typealias NodeSetters = ComposeNodeFactories
typealias UiNodeSetters = ComposeNodeFactories
typealias UiNodeOps = ComposeNodeFactories

/** The update calls of a node group: a value is set again only when it differs from the one the group remembers. */
object Asserts {
    /** value as both halves of a packed pair (first high, second low). */
    @JvmStatic fun pack(value: Int): Long = (value.toLong() shl 32) or (value.toLong() and 0xffffffffL)

    /** Play services' argument check (merged here by R8): the app's SharedHelpers.requireNotEmpty. */
    @JvmStatic fun check(value: String?): String = SharedHelpers.requireNotEmpty(value)

    /** Play services' state check (merged here by R8): fails with [message] unless [ok]. */
    @JvmStatic fun check(message: Any?, ok: Boolean) {
        check(ok) { message.toString() }
    }

    @JvmStatic fun set(composer: Composer, value: Any?, setter: Function2<*, *, *>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }
    @JvmStatic fun set(composer: Composer, value: Int, setter: Function2<*, *, *>) = set(composer, value as Any?, setter)
    @JvmStatic fun update(composer: Composer, value: Any?, setter: Function2<*, *, *>) = set(composer, value, setter)
    @JvmStatic fun setValue(composer: Composer, value: Any?, setter: Function2<*, *, *>) = set(composer, value, setter)
    @JvmStatic fun updateNode(composer: Composer, value: Any?, setter: Function2<*, *, *>) = set(composer, value, setter)
    @JvmStatic fun X(composer: Composer, value: Any?, setter: Function2<*, *, *>) = set(composer, value, setter)

    /** Writes value and sets it on the node (the caller has already compared). */
    @JvmStatic fun update(hash: Int, composer: Composer, value: Any?, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(value)
        composer.apply(value, setter)
    }

    @JvmStatic fun updateHash(hash: Int, composer: Composer, value: Any?, setter: Function2<*, *, *>) = update(hash, composer, value, setter)

    /** Runs a step on the current node. */
    @JvmStatic fun init(composer: Composer, block: Function1<*, *>) {
        @Suppress("UNCHECKED_CAST")
        (block as Function1<UiNode, Any?>).invoke(composer.currentNode)
    }
    @JvmStatic fun update(composer: Composer, block: Function1<*, *>) = init(composer, block)
    @JvmStatic fun initNode(composer: Composer, block: Function1<*, *>) = init(composer, block)
    @JvmStatic fun initialize(composer: Composer, block: Function1<*, *>) = init(composer, block)
    @JvmStatic fun runAction(composer: Composer, block: Function1<*, *>) = init(composer, block)
    @JvmStatic fun runHook(composer: Composer, block: Function1<*, *>) = init(composer, block)
    @JvmStatic fun apply(composer: Composer, block: Function1<*, *>) = init(composer, block)
    @JvmStatic fun setUpdate(composer: Composer, block: Function1<*, *>) = init(composer, block)
    @JvmStatic fun applyHook(composer: Composer, block: Function1<*, *>) = init(composer, block)
    @JvmStatic fun run(composer: Composer, block: Function1<*, *>) = init(composer, block)
    @JvmStatic fun P(composer: Composer, block: Function1<*, *>) = init(composer, block)

    /** Sets the key hash when it changed, then runs the node's init step. */
    @JvmStatic fun setKeyHashAndInit(hash: Int, composer: Composer, setter: Function2<*, *, *>, composer2: Composer, block: Function1<*, *>) {
        set(composer, hash, setter)
        init(composer2, block)
    }
    @JvmStatic fun setHashAndUpdate(hash: Int, composer: Composer, setter: Function2<*, *, *>, composer2: Composer, block: Function1<*, *>) =
        setKeyHashAndInit(hash, composer, setter, composer2, block)
    @JvmStatic fun applyHash(hash: Int, composer: Composer, setter: Function2<*, *, *>, composer2: Composer, block: Function1<*, *>) =
        setKeyHashAndInit(hash, composer, setter, composer2, block)

    /** A node's semantics changed (a focusable node's focus): its host runs again. */
    @JvmStatic fun invalidate(node: Modifier3.Node) = DrawInvalidator.invalidateDraw(node)
}

typealias ComposeNodeSetter = Asserts
typealias NodeUpdater = Asserts
typealias NodeUpdates = Asserts
typealias Updaters = Asserts
typealias KeyHashUpdater = Asserts
typealias ComposeOutlines = Asserts
