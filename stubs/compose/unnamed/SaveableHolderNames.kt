// Stand-in for Compose's saveable state holder state (the registries of its keyed children and what they saved) and the packed hash map that holds them.
package unnamed

/**
 * A map laid out as Compose's scatter map: keys and values side by side, one control byte per slot
 * packed eight to a Long of [metadata] (below 0x80: a full slot; 0x80: empty). The last metadata
 * word is the sentinel that is never scanned.
 */
class PackedHashMap(
    @JvmField val keys: Array<Any?>,
    @JvmField val values: Array<Any?>,
    @JvmField val metadata: LongArray,
)

/** What a saveable state holder keeps: each key's saved values and the registry of each key shown now. */
class SaveableHolderState(
    @JvmField val savedStates: MutableMap<Any?, Map<String, List<Any?>>>,
    @JvmField val registries: PackedHashMap,
)
