// Stand-in for Compose's saveable state registry (what rememberSaveable saves into) and its composition local: no registry is provided by the stand-in's host.
package unnamed

/** Saves the values registered under keys, and hands restored values back once. */
interface SaveableRegistry {
    fun canBeSaved(value: Any): Boolean
    fun consumeRestored(key: String): Any?
    fun saveAll(): Map<String, List<Any?>>
}

object SaveableLocals {
    @JvmField val registry = CompositionLocal<SaveableRegistry?> { null }
}

/** Collecting flows as state, under the name of the prime-time section. */
typealias FlowStates = StateCollectors
