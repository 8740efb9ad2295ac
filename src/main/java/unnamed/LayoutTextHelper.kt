/*
 * Builds page-sized text ranges. getPreviousWordRange reaches forward from an offset to the end of
 * the line one view-height below it, and getNextWordRange reaches back to a line one view-height
 * above. Both take the height from node's bounds and line positions from layoutResult's
 * paragraphs, so both lateinit fields must be set first. If the bounds call throws
 * IllegalStateException, either method returns null.
 */
package unnamed

/**
 * Moves through the text a page at a time, a page being the visible height of [node]
 * measured against the lines of [layoutResult].
 */
class LayoutTextHelper(i: Int) : SegmentIteratorBase(i) {
    lateinit var layoutResult: PageEntry

    lateinit var node: AccessibilityNode

    override fun getPreviousWordRange(offset: Int): IntArray? {
        val text = text()
        // Negative offsets count as 0, and empty text or an offset at or past the end gives null.
        val pos = if (offset > 0) offset else 0
        if (text.isNotEmpty() && pos < text.length) {
            val layoutBounds = try {
                node.bounds()
            } catch (e: IllegalStateException) {
                return null
            }

            val height = Math.round(layoutBounds.bottom - layoutBounds.top)
            val lineForOffset = layoutResult.paragraphs.lineForOffset(pos)

            val heightInLine = layoutResult.paragraphs.lineTop(lineForOffset)
            // Example: if the start line's top is 100 and the height is 400, the page ends on the
            // line holding y = 500, unless 500 is not above the last line's top.
            val newY = if (heightInLine + height < layoutResult.paragraphs.lineTop(layoutResult.paragraphs.lineCount - 1)) {
                layoutResult.paragraphs.lineForVertical(heightInLine + height)
            } else {
                // the page reaches past the last line, so it ends with the text's last line
                layoutResult.paragraphs.lineCount
            }
            // The line before newY is the last one ending above the target y; for an LTR paragraph
            // its offset is lineEnd - 1, so newX + 1 is that line's end.
            val newX = getOffsetInLine(newY - 1, ltrDirection)
            return range(pos, newX + 1)
        }
        return null
    }

    /** @see getPreviousWordRange */
    override fun getNextWordRange(offset: Int): IntArray? {
        val text = text()
        val pos = offset
        // An offset of 0 or less gives null, and an offset past the end is clamped to the text
        // length.
        if (text.isNotEmpty() && offset > 0) {
            val layoutBounds = try {
                node.bounds()
            } catch (e: IllegalStateException) {
                return null
            }
            val height = Math.round(layoutBounds.bottom - layoutBounds.top)
            val textLength = text.length
            val startPos = if (textLength > pos) {
                pos
            } else {
                textLength
            }
            val lineIndex = layoutResult.paragraphs.lineForOffset(startPos)
            val heightInLine = layoutResult.paragraphs.lineTop(lineIndex) - height
            val starting = if (heightInLine > 0.0f) {
                layoutResult.paragraphs.lineForVertical(heightInLine)
            } else {
                0
            }
            return range(
                getOffsetInLine(
                    if (startPos == text.length && starting < lineIndex) {
                        starting + 1
                    } else {
                        starting
                    },
                    rtlDirection,
                ),
                startPos,
            )
        } else {
            return null
        }
    }

    /**
     * Returns the start of the line when its paragraph direction differs from [matchingDirection],
     * otherwise the offset just before the line's end.
     */
    fun getOffsetInLine(lineIndex: Int, matchingDirection: WritingDirection): Int {
        val line = layoutResult.lineStart(lineIndex)

        val direction = layoutResult.paragraphDirection(line)
        if (matchingDirection != direction) {
            return layoutResult.lineStart(lineIndex)
        } else {
            return layoutResult.paragraphs.lineEnd(lineIndex, false) - 1
        }
    }

    companion object {
        val rtlDirection = WritingDirection.Rtl
        val ltrDirection: WritingDirection = WritingDirection.Ltr

        var instance : LayoutTextHelper? = null
    }
}
