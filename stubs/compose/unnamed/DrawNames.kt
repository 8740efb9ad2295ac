// Stand-in for Compose's draw scope under the decompiled code's names: what a draw lambda reads (size, density) and the shapes it draws; the stand-in renders nothing: a scope is handed what is drawn.
package unnamed

/** How a shape is painted: filled. */
object FillStyle

/**
 * The scope a draw lambda draws in: its size (packed floats, width high, height low), dp to px on
 * its density, and the lines and rounded rectangles it is asked to draw (colours packed as longs,
 * points and sizes as packed floats).
 */
interface CanvasScope {
    fun getSize(): Long
    fun toPx(dp: Float): Float
    fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int)
    fun drawRoundedRect(color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: FillStyle)

    companion object {
        /** drawLine with the defaults of the arguments left out (mask): a hairline (0) stroke, cap 0 = butt. */
        @JvmStatic fun drawLineDefault(scope: CanvasScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) =
            scope.drawLine(color, start, end, if (mask and 8 != 0) 0f else strokeWidth, if (mask and 16 != 0) 0 else cap)
    }
}
