// Stand-in for Compose's popup placement under the decompiled code's names: integer bounds and offsets, the positioner a popup asks where to go, and the alignment that keeps it in the window.
package unnamed

/** Integer bounds in pixels. */
data class PixelRect(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

/** An integer offset packed in a long: x in the high 32 bits, y in the low 32 bits. */
class PixelOffset(@JvmField val packedValue: Long)

/** Says where a popup goes: its top-left corner as a packed offset (x high, y low). */
interface PopupPositioner {
    fun calculatePosition(anchorBounds: PixelRect, windowSize: Long, layoutDirection: LayoutDirection, popupContentSize: Long): Long
}

object PopupAlignment {
    /**
     * The start of a popup of [contentSize] wanted at [coordinate] along an axis of [windowSize]:
     * left to right it starts there, else it ends there; either way it is moved back inside the
     * window as far as it fits.
     */
    @JvmStatic
    fun alignCoordinate(coordinate: Int, contentSize: Int, windowSize: Int, leftToRight: Boolean): Int {
        val start = if (leftToRight) coordinate else coordinate - contentSize
        return start.coerceAtMost(windowSize - contentSize).coerceAtLeast(0)
    }
}
