// Stand-in for androidx.collection.LruCache as the merged code reads it (its lock, its access-ordered map as store.map,
// load(key) for a miss): keeps at most maxSize entries, dropping the least recently used.
package unnamed

/** The cache's map, in access order (least recently used first). */
class SnapshotHolder {
    @JvmField val map: LinkedHashMap<Any?, Any?> = LinkedHashMap(0, 0.75f, true)
}

open class LruCache(private val maxSize: Int) {
    init {
        require(maxSize > 0) { "maxSize <= 0" }
    }

    @JvmField val lock = Any()
    @JvmField val store = SnapshotHolder()

    /** The value for a key that is not in the cache, or null for none (then nothing is stored). */
    open fun load(key: Any?): Any? = null

    fun get(key: Any?): Any? {
        synchronized(lock) { store.map[key]?.let { return it } }
        val created = load(key) ?: return null
        synchronized(lock) {
            val previous = store.map.put(key, created)
            if (previous != null) {
                store.map[key] = previous
                return previous
            }
        }
        trimToSize()
        return created
    }

    fun put(key: Any?, value: Any?): Any? {
        val previous = synchronized(lock) { store.map.put(key, value) }
        trimToSize()
        return previous
    }

    fun remove(key: Any?): Any? = synchronized(lock) { store.map.remove(key) }

    fun size(): Int = synchronized(lock) { store.map.size }

    private fun trimToSize() {
        synchronized(lock) {
            while (store.map.size > maxSize) {
                val eldest = store.map.keys.iterator().next()
                store.map.remove(eldest)
            }
        }
    }
}
