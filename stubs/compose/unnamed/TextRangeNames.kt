// Stand-in for Compose text's boxed text range (renamed): a range packed as (start shl 32) or end, its
// description, collapse test and bounds; and the line an edit batch's failure log gives each command.
package unnamed

/** A text range, packed. */
class PriceUtils(@JvmField val packedValue: Long) {
    override fun toString(): String = describe(packedValue)

    companion object {
        @JvmStatic fun start(range: Long): Int = (range shr 32).toInt()

        @JvmStatic fun end(range: Long): Int = range.toInt()

        @JvmStatic fun describe(range: Long): String = "TextRange(" + start(range) + ", " + end(range) + ")"

        @JvmStatic fun isCollapsed(range: Long): Boolean = start(range) == end(range)

        @JvmStatic fun min(range: Long): Int = minOf(start(range), end(range))

        @JvmStatic fun max(range: Long): Int = maxOf(start(range), end(range))
    }
}

/** One command of a failed edit batch as logged: the failing one is marked with "> ". */
class CommandFormatter(@JvmField val failed: EditCommand?, @JvmField val owner: Any?) : (Any?) -> CharSequence {
    override fun invoke(command: Any?): CharSequence = (if (command === failed) "> " else "   ") + command.toString()
}
