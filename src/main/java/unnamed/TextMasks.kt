package unnamed

/** Maps positions between a text and its shown form. */
interface OffsetTranslator {
    /** A position in the shown text to one in the original. */
    fun toOriginal(i: Int): Int

    /** A position in the original text to one in the shown form. */
    fun toTransformed(i: Int): Int
}

/** Where a mask puts its two separators (before firstBreak and secondBreak), over a text of length characters. */
class MaskPositions(@JvmField val firstBreak: Int, @JvmField val secondBreak: Int, @JvmField val length: Int)
