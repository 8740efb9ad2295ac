// Stand-in for Compose's saveable state registry (what rememberSaveable saves into) and its composition local: the navigation host provides one per back-stack entry.
package unnamed

/** Saves the values registered under keys, and hands restored values back once. */
interface SaveableRegistry {
    fun canBeSaved(value: Any): Boolean
    fun consumeRestored(key: String): Any?
    fun saveAll(): Map<String, List<Any?>>

    /** Registers what gives the value to save under [key]; the result unregisters it. */
    fun registerProvider(key: String, provider: () -> Any?): () -> Unit = {}
}

object SaveableLocals {
    @JvmField val registry = CompositionLocal<SaveableRegistry?> { null }
}

/**
 * A registry kept in memory: it starts from [restored] (what an earlier one saved) and saves what
 * its providers give now, several under one key in the order they registered.
 */
class MemoryRegistry(restored: Map<String, List<Any?>>?) : SaveableRegistry {
    private val restored = HashMap<String, MutableList<Any?>>().apply { restored?.forEach { (k, v) -> put(k, ArrayList(v)) } }
    private val providers = LinkedHashMap<String, MutableList<() -> Any?>>()

    override fun canBeSaved(value: Any): Boolean = true

    /** The next value saved under [key], as a one-element list (rememberSaveable's form), or null. */
    override fun consumeRestored(key: String): Any? {
        val values = restored[key] ?: return null
        val value = values.removeAt(0)
        if (values.isEmpty()) restored.remove(key)
        return listOf(value)
    }

    override fun saveAll(): Map<String, List<Any?>> = providers.mapValues { (_, list) -> list.map { it() } }

    override fun registerProvider(key: String, provider: () -> Any?): () -> Unit {
        providers.getOrPut(key) { ArrayList() }.add(provider)
        return {
            providers[key]?.let { list ->
                list.remove(provider)
                if (list.isEmpty()) providers.remove(key)
            }
        }
    }
}

/** Collecting flows as state, under the name of the prime-time section. */
typealias FlowStates = StateCollectors
