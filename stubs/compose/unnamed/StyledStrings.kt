// Stand-in for Compose's styled strings (AnnotatedString, its builder and span styles) and the Text forms that take them, under the Kotlin screens' short names.
package unnamed

/** A span's style: its colour (the other attributes are kept by nobody, as nothing is drawn). */
class qa7(
    @JvmField val color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
    background: Long, textDecoration: Any?, shadow: Any?, defaults: Int,
)

/** A string with styled ranges. */
class StyledString(@JvmField val text: String, @JvmField val spans: List<Span>) : CharSequence {
    /** Plain text, with no styled ranges. */
    constructor(text: String) : this(text, emptyList())

    override val length: Int get() = text.length
    override fun get(index: Int): Char = text[index]
    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = text.subSequence(startIndex, endIndex)

    class Span(@JvmField val style: qa7, @JvmField val start: Int, @JvmField val end: Int)

    override fun toString() = text
}

/** The builder of a styled string: b appends, e opens a style (returning its index), c closes the styles from that index, f builds. */
class ws {
    private val text = StringBuilder()
    private val open = ArrayList<Pair<qa7, Int>>()
    private val spans = ArrayList<StyledString.Span>()

    fun b(value: String) { text.append(value) }

    fun e(style: qa7): Int {
        open.add(style to text.length)
        return open.size - 1
    }

    fun c(index: Int) {
        while (open.size > index) {
            val (style, start) = open.removeAt(open.size - 1)
            spans.add(StyledString.Span(style, start, text.length))
        }
    }

    fun f(): StyledString = StyledString(text.toString(), ArrayList(spans))
}

/** Text in its full forms: b a string, c a styled string; bit 2 of defaults: no modifier. */
object jt7 {
    @JvmStatic fun b(text: String, modifier: Modifier3?, color: Long, fontSize: Long, letterSpacing: Long, fontStyle: Any?, fontFamily: Any?,
                     lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
                     composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        Text.text(text, modifier, color, fontSize, letterSpacing, fontStyle, fontFamily, lineHeight, overflow, softWrap, maxLines, minLines,
            style, composer, changed, changed1, defaults)

    @JvmStatic fun c(text: StyledString, modifier: Modifier3?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: Any?,
                     lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?,
                     onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        Text.label(text.text, modifier, color, textAlign, overflow, maxLines, minLines, style, composer, changed, defaults and 2)
}

typealias ChargeResult = StyledString

/** Maps offsets between a text and its transformed (displayed) form, both ways. */
interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int
    fun transformedToOriginal(offset: Int): Int
}
