/*
 * OffsetCache keeps one horizontal position from the text layout, keyed by offset and kind.
 * ReverseOffsetCache sums the values returned by measure into a running offset.
 */
package unnamed

class OffsetCache(
    val textLayout: TextLayout
) {
    var cachedIndex: Int = -1
    var cachedOffset: Float = 0f

    fun computeOffset(offset: Int, upstream: Boolean, cache: Boolean, usePrimary: Boolean): Float {
        // A position counts as a boundary only for upstream lookups that land on the line's start
        // or end.
        val atBoundary = if (upstream) {
            val line = LayoutHelpers.lineForOffset(textLayout.layout, offset, upstream)
            val lineStart = textLayout.layout.getLineStart(line)
            val lineEnd = textLayout.lineEnd(line)
            offset == lineStart || offset == lineEnd
        } else {
            false
        }

        // The key combines the offset with the kind of horizontal and whether it sits on a line boundary
        val side = if (usePrimary) {
            if (atBoundary) 0 else 1
        } else {
            if (atBoundary) 2 else 3
        }
        // Gives four slots per offset; for example, offset 5, primary, not at a boundary gives key
        // 21. The initial -1 never matches a non-negative key.
        val cacheKey = offset * 4 + side

        if (cachedIndex == cacheKey) {
            return cachedOffset
        }
        val value = if (usePrimary) {
            textLayout.primaryHorizontal(offset, upstream)
        } else {
            textLayout.secondaryHorizontal(offset, upstream)
        }
        // With cache false, the value is computed but the stored entry stays unchanged.
        if (cache) {
            cachedIndex = cacheKey
            cachedOffset = value
        }
        return value
    }
}

class ReverseOffsetCache(
    var cachedIndex: Int,
    val measure: DeltaConsumer
) {
    var cachedOffset: Float = 0f

    suspend fun accumulate(deltaY: Float) {
        // Adds whatever measure returns for deltaY.
        cachedOffset += measure(deltaY)
    }
}
