// Stand-in for Compose's lazy-list placement helpers under the decompiled code's names: the measure result's placement
// invalidator, the item placement animator, and IntOffset's sum on its packed Long.
package unnamed

/** Invalidates a placement block: attach() reads its state while placing, invalidate() changes it so the placement runs again. */
class PlacementInvalidator {
    private val signal = SnapshotState(0)

    fun attach() {
        signal.value
    }

    fun invalidate() {
        signal.value = signal.value + 1
    }
}

/** A lazy list's placement: the invalidator its items' placement attaches to. */
class PlacementSession(@JvmField val invalidator: PlacementInvalidator = PlacementInvalidator())

/** Told where each item's placeables are placed: keeps the last placeable index placed per item key. */
class ItemPlacementAnimator {
    @JvmField
    val placed: MutableMap<Any?, Int> = LinkedHashMap()

    fun onPlaced(index: Int, key: Any?) {
        placed[key] = index
    }
}

/** Offsets packed in a Long (x high, y low). */
object Offsets {
    @JvmStatic
    fun plus(a: Long, b: Long): Long {
        val x = (a shr 32).toInt() + (b shr 32).toInt()
        val y = a.toInt() + b.toInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }
}
