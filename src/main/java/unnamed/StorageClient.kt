package unnamed

/** A client of the app's small string storage; SuspendTaskLambda kind 1 reads its slot 3 with a fallback. */
class StorageClient(@JvmField val storage: SlotStorage = SlotStorage())

/** Strings kept in numbered slots; an empty slot reads as null. */
class SlotStorage(private val slots: Map<Int, String> = emptyMap()) {
    fun read(slot: Int): String? = slots[slot]
}
