// Stand-in for AndroidX collection's array set storage under its shortened name: parallel arrays of hashes (a) and keys (b), sorted by hash, with the live count (c).
package unnamed

class pz {
    @JvmField var a: IntArray = IntArray(0)
    @JvmField var b: Array<Any?> = arrayOfNulls(0)
    @JvmField var c: Int = 0
}

/** Where value is in the first size hashes of array (sorted): its index, or the complement of where it would go. */
fun ComposeHelpers.Companion.B(size: Int, value: Int, array: IntArray): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val midValue = array[mid]
        if (midValue < value) low = mid + 1 else if (midValue > value) high = mid - 1 else return mid
    }
    return low.inv()
}
