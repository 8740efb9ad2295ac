// Stand-in for Guava's list views (Lists.reverse's and Lists.transform's wrappers) and the sorted-collection comparator check, which Guava keeps package-private.
package unnamed

import com.google.common.collect.ImmutableList
import com.google.common.collect.Ordering
import java.util.AbstractList
import java.util.RandomAccess

/** An immutable list, which gives its own reversed view. */
typealias FrozenList = ImmutableList<*>

fun ImmutableList<*>.reversedView(): List<Any?> = reverse()

/** A function applied to each element of a transformed view. */
typealias MapFunction = com.google.common.base.Function<Any?, Any?>

/** A view of forward in reverse order; writes go through to it. */
open class ReversedList(@JvmField val forward: List<Any?>) : AbstractList<Any?>() {
    private val writable get() = forward as MutableList<Any?>

    private fun reverseIndex(index: Int): Int {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index $index, size $size")
        return size - 1 - index
    }

    override val size: Int get() = forward.size
    override fun get(index: Int): Any? = forward[reverseIndex(index)]
    override fun set(index: Int, element: Any?): Any? = writable.set(reverseIndex(index), element)
    override fun add(index: Int, element: Any?) {
        if (index < 0 || index > size) throw IndexOutOfBoundsException("index $index, size $size")
        writable.add(size - index, element)
    }
    override fun removeAt(index: Int): Any? = writable.removeAt(reverseIndex(index))
    override fun clear() = writable.clear()
}

/** The reversed view of a list with fast indexed access. */
class RandomAccessReversedList(forward: List<Any?>) : ReversedList(forward), RandomAccess

/** A read-only view of source with function applied to each element as it is read. */
open class SequentialMappedList(@JvmField val source: List<Any?>, @JvmField val function: MapFunction) : AbstractList<Any?>() {
    override val size: Int get() = source.size
    override fun get(index: Int): Any? = function.apply(source[index])
    override fun removeAt(index: Int): Any? = function.apply((source as MutableList<Any?>).removeAt(index))
    override fun clear() = (source as MutableList<Any?>).clear()
}

/** The mapped view of a list with fast indexed access. */
class RandomAccessMappedList(source: List<Any?>, function: MapFunction) : SequentialMappedList(source, function), RandomAccess

/** A collection sorted by a comparator that it tells. */
interface ComparatorHolder {
    val comparatorValue: Comparator<Any?>
}

object ComparatorDefaults {
    /** The natural order, which a sorted set without a comparator follows. */
    @JvmField val NATURAL: Comparator<Any?> = Ordering.natural<Comparable<Any?>>() as Comparator<Any?>
}
