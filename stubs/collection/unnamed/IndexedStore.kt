// Stand-in for androidx.collection's SparseArrayCompat as the merged code reaches its fields: int keys kept sorted, with values at the same indices (its own fields are synthetic and closed to Java).
package unnamed

class IndexedStore(initialCapacity: Int) {
    @JvmField var keys: IntArray = IntArray(maxOf(initialCapacity, 0))
    @JvmField var values: Array<Any?> = arrayOfNulls(maxOf(initialCapacity, 0))
    /** How many of the slots are used. */
    @JvmField var count: Int = 0
    /** Set when removed slots wait to be compacted (this store compacts at once, so never). */
    @JvmField var needsCompaction: Boolean = false

    fun size(): Int = count

    fun keyAt(index: Int): Int = keys[index]

    fun valueAt(index: Int): Any? = values[index]

    operator fun get(key: Int): Any? {
        val index = keys.binarySearch(key, 0, count)
        return if (index >= 0) values[index] else null
    }

    fun put(key: Int, value: Any?) {
        var index = keys.binarySearch(key, 0, count)
        if (index >= 0) {
            values[index] = value
            return
        }
        index = -index - 1
        if (count == keys.size) {
            val capacity = maxOf(4, count * 2)
            keys = keys.copyOf(capacity)
            values = values.copyOf(capacity)
        }
        System.arraycopy(keys, index, keys, index + 1, count - index)
        System.arraycopy(values, index, values, index + 1, count - index)
        keys[index] = key
        values[index] = value
        count++
    }

    fun remove(key: Int) {
        val index = keys.binarySearch(key, 0, count)
        if (index < 0) return
        System.arraycopy(keys, index + 1, keys, index, count - index - 1)
        System.arraycopy(values, index + 1, values, index, count - index - 1)
        count--
        values[count] = null
    }
}
