// Stand-in for the internals of Guava's immutable multimap and set builders under the decompiled code's names (Guava keeps them package-private): the map of builders by key, a set builder, the set's table sizing and the entry checks.
package unnamed

/** A multimap builder's map: one collection builder per key, in insertion order. */
class BuilderMap : LinkedHashMap<Any?, Any?>() {
    companion object {
        @JvmStatic
        fun create(): BuilderMap = BuilderMap()
    }
}

/** Collects elements for an immutable collection. */
abstract class CollectionBuilder {
    abstract fun add(element: Any?): CollectionBuilder

    abstract fun build(): Collection<Any?>
}

/** Collects distinct elements in the order first added; [hashTable] is the table sized for them. */
class SetBuilder(expectedSize: Int) : CollectionBuilder() {
    private val elements = LinkedHashSet<Any?>(expectedSize)

    @JvmField
    var hashTable: Array<Any?>? = null

    override fun add(element: Any?): CollectionBuilder {
        elements.add(element!!)
        return this
    }

    override fun build(): Set<Any?> = java.util.Collections.unmodifiableSet(LinkedHashSet(elements))
}

/** The hash table sizes of an immutable set. */
object CompactSet {
    /** The largest table: a power of two. */
    @JvmField
    val limit: Int = 1 shl 30

    /** The smallest power-of-two table that holds [setSize] elements within the load factor: the app's ImmutableHashSet.expectedTableSize. */
    @JvmStatic
    fun chooseTableSize(setSize: Int): Int = ImmutableHashSet.expectedTableSize(setSize)
}

/** Argument checks of Guava's collections. */
object CollectPreconditions {
    @JvmStatic
    fun checkNonnegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }

    @JvmStatic
    fun checkEntryNotNull(key: Any?, value: Any?) {
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }
}
