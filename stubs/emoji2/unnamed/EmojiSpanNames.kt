// Stand-in for emoji2's span processing (renamed): the per-emoji callback, an emoji's rasterizer, the span
// that marks it, the span factory and the spannable the spans go into.
package unnamed

import android.text.Spannable

/** Told of each emoji found in a text; getResult gives what it built. */
interface EmojiSpanCallback {
    fun handleEmoji(charSequence: CharSequence, start: Int, end: Int, rasterizer: EmojiRasterizer): Boolean

    fun getResult(): Any?
}

/** One emoji's glyph; flags bit 4 marks one the system font draws itself. */
class EmojiRasterizer(@JvmField val flags: Int)

/** Marks an emoji's range; drawn with its rasterizer. */
class EmojiSpan(@JvmField val rasterizer: EmojiRasterizer)

/** Makes emoji spans. */
class EmojiSpanFactory

/** A spannable that takes the emoji spans (the text it wraps holds them). */
class SafeSpannable(@JvmField val spannable: Spannable) : CharSequence by spannable {
    fun setSpan(what: Any, start: Int, end: Int, flags: Int) = spannable.setSpan(what, start, end, flags)

    override fun toString(): String = spannable.toString()
}
