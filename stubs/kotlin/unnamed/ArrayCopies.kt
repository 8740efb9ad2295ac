// Stand-in for kotlin.collections' array fill and copy functions in the argument order of the decompiled code's outlined calls.
package unnamed

object ArrayCopies {
    /** Sets array[fromIndex until toIndex] to element. */
    @JvmStatic fun fill(fromIndex: Int, toIndex: Int, element: Any?, array: Array<Any?>) = array.fill(element, fromIndex, toIndex)

    /** Sets array[0 until toIndex] to element; bit 4 of defaults fills to the end instead. */
    @JvmStatic fun fill(array: IntArray, element: Int, toIndex: Int, defaults: Int) =
        array.fill(element, 0, if (defaults and 4 != 0) array.size else toIndex)

    /** Copies source from startIndex to its end into destination at destinationOffset (defaults: the mask of the arguments left out). */
    @JvmStatic fun copyInto(destinationOffset: Int, startIndex: Int, defaults: Int, source: Array<Any?>, destination: Array<Any?>): Array<Any?> =
        source.copyInto(destination, destinationOffset, startIndex, source.size)

    /** A copy of array[fromIndex until toIndex]. */
    @JvmStatic fun copyRange(fromIndex: Int, toIndex: Int, array: IntArray): IntArray = array.copyOfRange(fromIndex, toIndex)
}
