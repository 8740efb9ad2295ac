// Stand-in for Compose's Android text layout helpers (text direction heuristics, boring-layout
// metrics, letter-spacing spans) that the app's text measurer calls; they hand on to
// android.text (Robolectric's android-all), which does the real measuring.
package unnamed

import android.text.BoringLayout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Maps Compose's text direction codes (0 LTR, 1 RTL, 2 first strong LTR, 3 first strong RTL, 4 any RTL, 5 locale). */
object TextDirectionResolver {
    @JvmStatic
    fun resolve(textDirection: Int): TextDirectionHeuristic = when (textDirection) {
        0 -> TextDirectionHeuristics.LTR
        1 -> TextDirectionHeuristics.RTL
        2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
        3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
        4 -> TextDirectionHeuristics.ANYRTL_LTR
        5 -> TextDirectionHeuristics.LOCALE
        else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
    }
}

/** BoringLayout.isBoring with a text direction (API 33 and later). */
object BoringMetricsApi33 {
    @JvmStatic
    fun isBoring(text: CharSequence, paint: TextPaint, heuristic: TextDirectionHeuristic): BoringLayout.Metrics? =
        BoringLayout.isBoring(text, paint, heuristic, true, null)
}

/** Letter spacing in pixels: Android's paint takes it in ems of the text size. */
class LetterSpacingPxSpan(@JvmField val letterSpacing: Float) : MetricAffectingSpan() {
    private fun apply(paint: TextPaint) {
        val size = paint.textSize
        if (size != 0f) paint.letterSpacing = letterSpacing / size
    }
    override fun updateDrawState(tp: TextPaint) = apply(tp)
    override fun updateMeasureState(textPaint: TextPaint) = apply(textPaint)
}

/** Letter spacing in ems. */
class LetterSpacingEmSpan(@JvmField val letterSpacing: Float) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) { tp.letterSpacing = letterSpacing }
    override fun updateMeasureState(textPaint: TextPaint) { textPaint.letterSpacing = letterSpacing }
}

/** The line of an offset; at a line break, upstream takes the line that ends there, downstream the one that starts. */
fun LayoutHelpers.lineForOffset(layout: android.text.Layout, offset: Int, upstream: Boolean): Int {
    if (offset <= 0) return 0
    if (offset >= layout.text.length) return layout.lineCount - 1
    val line = layout.getLineForOffset(offset)
    val start = layout.getLineStart(line)
    val end = layout.getLineEnd(line)
    if (start != offset && end != offset) return line
    if (start == offset) return if (upstream) line - 1 else line
    return if (upstream) line else line + 1
}

/** The end offset of a line. */
fun TextLayout.lineEnd(line: Int): Int = layout.getLineEnd(line)

private fun TextLayout.horizontal(offset: Int, upstream: Boolean, primary: Boolean): Float {
    val l = layout
    val line = LayoutHelpers.lineForOffset(l, offset, upstream)
    // Upstream at the start of a wrapped line: the position is the end of the line before.
    if (upstream && line >= 0 && offset == l.getLineEnd(line) && line != l.getLineForOffset(offset)) {
        return if (l.getParagraphDirection(line) == android.text.Layout.DIR_RIGHT_TO_LEFT) l.getLineLeft(line) else l.getLineRight(line)
    }
    return if (primary) l.getPrimaryHorizontal(offset) else l.getSecondaryHorizontal(offset)
}

/** The primary horizontal position of an offset. */
fun TextLayout.primaryHorizontal(offset: Int, upstream: Boolean): Float = horizontal(offset, upstream, true)

/** The secondary horizontal position of an offset (its other-direction cursor). */
fun TextLayout.secondaryHorizontal(offset: Int, upstream: Boolean): Float = horizontal(offset, upstream, false)

/** A scroll step: takes a delta and answers the part of it consumed. */
typealias DeltaConsumer = suspend (Float) -> Float

/** The direction a stretch of text runs in (Compose's resolved text direction). */
enum class WritingDirection { Ltr, Rtl }

/** Laid-out paragraphs: the line metrics of an Android text layout (Robolectric's StaticLayout measures them). */
class MultiParagraph(@JvmField val layout: android.text.Layout) {
    private var givenIntrinsics: ParagraphIntrinsics? = null

    /** Lays out the intrinsics' text at the constraints' max width (the text's own width when unbounded). */
    constructor(intrinsics: ParagraphIntrinsics, constraints: Long, maxLines: Int, overflow: Int) :
        this(intrinsics.layout(PackedConstraints.maxWidth(constraints), maxLines, overflow)) {
        givenIntrinsics = intrinsics
    }

    val intrinsics: ParagraphIntrinsics
        get() = givenIntrinsics ?: ParagraphIntrinsics(layout.text, layout.paint).also { givenIntrinsics = it }
    val lineCount: Int get() = layout.lineCount
    val width: Float get() = layout.width.toFloat()
    val height: Float get() = layout.height.toFloat()
    fun lineForOffset(offset: Int): Int = layout.getLineForOffset(offset.coerceIn(0, layout.text.length))
    fun lineTop(line: Int): Float = layout.getLineTop(line).toFloat()
    fun lineBottom(line: Int): Float = layout.getLineBottom(line).toFloat()
    fun lineHeight(line: Int): Float = lineBottom(line) - lineTop(line)
    fun lineForVertical(y: Float): Int = layout.getLineForVertical(y.toInt())
    fun lineStart(line: Int): Int = layout.getLineStart(line)
    /** The line's end; with visibleEnd, trailing whitespace is left off. */
    fun lineEnd(line: Int, visibleEnd: Boolean): Int =
        if (visibleEnd) layout.getLineVisibleEnd(line) else layout.getLineEnd(line)
    fun paragraphDirection(offset: Int): WritingDirection =
        if (layout.getParagraphDirection(lineForOffset(offset)) == android.text.Layout.DIR_RIGHT_TO_LEFT) WritingDirection.Rtl else WritingDirection.Ltr
    val firstBaseline: Float get() = if (layout.lineCount == 0) 0f else layout.getLineBaseline(0).toFloat()
    val lastBaseline: Float get() = if (layout.lineCount == 0) 0f else layout.getLineBaseline(layout.lineCount - 1).toFloat()
}

fun PageEntry.lineStart(line: Int): Int = paragraphs.lineStart(line)
fun PageEntry.paragraphDirection(offset: Int): WritingDirection = paragraphs.paragraphDirection(offset)

/** A semantics node as a text iterator sees it: its bounds, or IllegalStateException while it has none. */
class AccessibilityNode(@JvmField var bounds: BoundsRect? = null) {
    fun bounds(): BoundsRect = bounds ?: throw IllegalStateException("no bounds")
}

/** Base of the accessibility text iterators (by character, word, line, page): the text and the range they answer. */
abstract class SegmentIteratorBase(@JvmField val granularity: Int) {
    @JvmField var text: String = ""
    fun initialize(text: String) { this.text = text }
    fun text(): String = text
    fun range(start: Int, end: Int): IntArray? = if (start < 0 || end < 0 || start == end) null else intArrayOf(start, end)
    abstract fun getPreviousWordRange(offset: Int): IntArray?
    abstract fun getNextWordRange(offset: Int): IntArray?
}
