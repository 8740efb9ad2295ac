// Stand-in for the Compose runtime's open-addressing sets and maps and the observer types that SwitchingComposableLambda walks and registers.
package unnamed

/** A control byte of 0x80 marks an empty slot; an occupied slot holds the low seven hash bits (below 128). */
private const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f80L // 0x8080808080808080

/**
 * Metadata for [capacity] slots: eight control bytes per word, every slot in the words before the
 * last one, plus one sentinel word that is never scanned. [capacity] is 0 or 8 * m + 7.
 */
private fun newMetadata(capacity: Int): LongArray =
    if (capacity == 0) LongArray(1) { EMPTY_GROUP } else LongArray(capacity / 8 + 2) { EMPTY_GROUP }

private fun control(metadata: LongArray, slot: Int): Int =
    ((metadata[slot shr 3] ushr ((slot and 7) shl 3)) and 0xffL).toInt()

private fun setControl(metadata: LongArray, slot: Int, value: Int) {
    val shift = (slot and 7) shl 3
    val word = slot shr 3
    metadata[word] = (metadata[word] and (0xffL shl shift).inv()) or (value.toLong() shl shift)
}

private fun hashOf(value: Any?): Int = (value?.hashCode() ?: 0) and 0x7fffffff

/** The slot that holds [value] in [slots], or -1. */
private fun find(slots: Array<Any?>, metadata: LongArray, value: Any?): Int {
    val capacity = slots.size
    if (capacity == 0) return -1
    var slot = hashOf(value) % capacity
    repeat(capacity) {
        if (control(metadata, slot) >= 128) return -1
        if (slots[slot] == value) return slot
        slot = (slot + 1) % capacity
    }
    return -1
}

/** The first empty slot on [value]'s probe path; the table must have one. */
private fun freeSlot(slots: Array<Any?>, metadata: LongArray, value: Any?): Int {
    var slot = hashOf(value) % slots.size
    while (control(metadata, slot) < 128) slot = (slot + 1) % slots.size
    setControl(metadata, slot, hashOf(value) and 0x7f)
    return slot
}

private fun grownCapacity(capacity: Int): Int = if (capacity == 0) 7 else capacity * 2 + 1

/** A set of objects kept in an open-addressing table whose slots callers may walk through [metadata]. */
class ObjectSet {
    @JvmField var elements: Array<Any?> = arrayOfNulls(0)
    @JvmField var metadata: LongArray = newMetadata(0)
    var size: Int = 0
        private set

    operator fun contains(element: Any?): Boolean = find(elements, metadata, element) >= 0

    /** Adds [element]; false when it was already in the set. */
    fun add(element: Any?): Boolean {
        if (contains(element)) return false
        if (size == elements.size) {
            val old = elements
            val oldMetadata = metadata
            elements = arrayOfNulls(grownCapacity(old.size))
            metadata = newMetadata(elements.size)
            for (i in old.indices) {
                if (control(oldMetadata, i) < 128) elements[freeSlot(elements, metadata, old[i])] = old[i]
            }
        }
        elements[freeSlot(elements, metadata, element)] = element
        size++
        return true
    }

    fun clear() {
        elements.fill(null)
        metadata.fill(EMPTY_GROUP)
        size = 0
    }
}

/** A map kept in an open-addressing table whose occupied key slots callers may walk through [metadata]. */
class ObjectMap {
    @JvmField var keys: Array<Any?> = arrayOfNulls(0)
    @JvmField var values: Array<Any?> = arrayOfNulls(0)
    @JvmField var metadata: LongArray = newMetadata(0)
    var size: Int = 0
        private set

    operator fun get(key: Any?): Any? {
        val slot = find(keys, metadata, key)
        return if (slot >= 0) values[slot] else null
    }

    operator fun set(key: Any?, value: Any?) {
        val slot = find(keys, metadata, key)
        if (slot >= 0) {
            values[slot] = value
            return
        }
        if (size == keys.size) {
            val oldKeys = keys
            val oldValues = values
            val oldMetadata = metadata
            keys = arrayOfNulls(grownCapacity(oldKeys.size))
            values = arrayOfNulls(keys.size)
            metadata = newMetadata(keys.size)
            for (i in oldKeys.indices) {
                if (control(oldMetadata, i) < 128) {
                    val moved = freeSlot(keys, metadata, oldKeys[i])
                    keys[moved] = oldKeys[i]
                    values[moved] = oldValues[i]
                }
            }
        }
        val free = freeSlot(keys, metadata, key)
        keys[free] = key
        values[free] = value
        size++
    }
}

/** The shared empty set. */
object EmptySets {
    @JvmField val empty = ObjectSet()
}

/** Something that happened, handed to a host's observers. */
interface Event

/** Told of each [Event] its host dispatches. */
interface Observer {
    fun onEvent(event: Event)
}

/** A composition scope that can be marked for recomposition. */
interface ScopeHandle {
    fun invalidate()
}

/** A suspended caller waiting to be resumed with a value. */
fun interface Waiter {
    fun resume(value: Any?)
}

/** A handle on a snapshot's state that its apply listeners receive. */
interface SnapshotRef

/** Observers in the order they were registered. */
class ObserverQueue {
    private val queue = java.util.concurrent.ConcurrentLinkedQueue<Observer>()

    fun enqueue(observer: Observer) {
        queue.add(observer)
    }

    fun forEach(action: (Observer) -> Unit) {
        queue.forEach(action)
    }
}

/**
 * Listeners told when a snapshot applies its changes (each key of [listeners], with the states it
 * reads as its value, or null for every change), and the callers waiting for the next apply
 * ([pending] waiters, resumed once). Guarded by [lock].
 */
class SnapshotListenerRegistry {
    @JvmField val lock = Any()
    @JvmField val listeners = ObjectMap()
    @JvmField val pending = ObjectSet()

    /** Registers [listener] (a [ScopeHandle] or a function of the changed set) for changes to [reads]. */
    fun register(listener: Any, reads: Set<Any?>?) = synchronized(lock) { listeners[listener] = reads }

    /** Resumes [waiter] after the next apply. */
    fun awaitApply(waiter: Waiter) = synchronized(lock) { pending.add(waiter) }
}
