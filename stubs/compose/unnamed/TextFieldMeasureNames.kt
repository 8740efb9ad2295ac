// Stand-in for Compose foundation's text-field layout state as the app's text-field measure policy
// (fd1.kt) reads it: the layout input and result (the text node's PageSettings/PageEntry under their
// Compose names), the text delegate and paragraph intrinsics over android.text (Robolectric measures),
// the state the policy publishes to, and the constraint helpers it calls.
package unnamed

import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.runtime.mutableStateOf

typealias TextLayoutResult = PageEntry
typealias TextLayoutInput = PageSettings
typealias Dp = androidx.compose.ui.unit.Dp

val PageEntry.multiParagraph: MultiParagraph get() = paragraphs
val PageEntry.layoutInput: PageSettings get() = input
val PageEntry.firstBaseline: Float get() = paragraphs.firstBaseline
val PageEntry.lastBaseline: Float get() = paragraphs.lastBaseline
val PageSettings.fontFamilyResolver: Any? get() = fontResolver
fun TextStyleSpec.hasSameLayoutAffectingAttributes(other: TextStyleSpec): Boolean = sameLayoutAs(other)

/** A text's width without wrapping and its layout under a width (the paint carries size and spacing). */
class ParagraphIntrinsics(@JvmField val text: CharSequence, @JvmField val paint: TextPaint) {
    fun maxIntrinsicWidth(): Float = TextMeasurer(text, paint, 2).getWidth()

    /** Fonts resolve at once here, so none goes stale. */
    fun hasStaleResolvedFonts(): Boolean = false

    fun layout(maxWidth: Int, maxLines: Int, overflow: Int): android.text.Layout {
        val width = if (maxWidth == Int.MAX_VALUE) Utils.ceilToInt(maxIntrinsicWidth()) else maxWidth
        val builder = StaticLayout.Builder.obtain(text, 0, text.length, paint, width.coerceAtLeast(0))
            .setMaxLines(if (maxLines <= 0) Int.MAX_VALUE else maxLines)
        if (overflow == 2) builder.setEllipsize(android.text.TextUtils.TruncateAt.END)
        return builder.build()
    }
}

/** What a text field lays out: its text and settings; layoutIntrinsics makes the paragraph intrinsics for a direction. */
class TextDelegate(
    @JvmField val text: StyledString,
    @JvmField val style: TextStyleSpec,
    @JvmField val placeholders: List<Any?>,
    @JvmField val maxLines: Int,
    @JvmField val softWrap: Boolean,
    @JvmField val overflow: Int,
    @JvmField val density: androidx.compose.ui.unit.Density,
    @JvmField val fontFamilyResolver: Any?,
) {
    @JvmField var paragraphIntrinsics: ParagraphIntrinsics? = null
    private var intrinsicsDirection: LayoutDirection? = null

    fun layoutIntrinsics(direction: LayoutDirection) {
        if (paragraphIntrinsics == null || intrinsicsDirection != direction) {
            val paint = TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG)
            val size = Float.fromBits((style.spanStyle.fontSize and 0xffffffffL).toInt())
            if (!size.isNaN() && size > 0f) paint.textSize = size * density.density * density.fontScale
            paragraphIntrinsics = ParagraphIntrinsics(text.text, paint)
            intrinsicsDirection = direction
        }
    }
}

/** The last layout result and the coordinates it was placed at. */
class LayoutResultHolder(@JvmField val result: PageEntry, @JvmField val coordinates: Any?)

/** A text field's layout state: its delegate, the published result, whether it is stale, the first line's height. */
class TextLayoutState(@JvmField val delegate: TextDelegate) {
    @JvmField val layoutResultState = mutableStateOf<LayoutResultHolder?>(null)
    @JvmField var resultStale: Boolean = true
    @JvmField val lineHeightState = mutableStateOf(Dp(0f))
    fun currentResult(): LayoutResultHolder? = layoutResultState.value
}

/** The text field's style as the measure policy hands it on. */
class TextStyleHolder(@JvmField var style: TextStyleSpec?)

/** What follows a new text-field layout: the stand-in has no cursor or selection that waits for it. */
object TextFieldLayout {
    @JvmStatic fun afterLayout(state: TextLayoutState, textStyle: TextStyleHolder, fontFamilyResolver: FontResolver) {
        state.resultStale = false
    }
}

object ConstraintsUtil {
    /** A packed size (width high 32 bits, height low) coerced into the constraints. */
    @JvmStatic fun constrain(constraints: Long, size: Long): Long {
        val w = (size shr 32).toInt().coerceIn(PackedConstraints.minWidth(constraints), PackedConstraints.maxWidth(constraints))
        val h = (size and 0xffffffffL).toInt().coerceIn(PackedConstraints.minHeight(constraints), PackedConstraints.maxHeight(constraints))
        return (w.toLong() shl 32) or (h.toLong() and 0xffffffffL)
    }
}

object ConstraintsFactory {
    @JvmStatic fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long = constraintsOf(minWidth, maxWidth, minHeight, maxHeight)
}

/** The first and last baselines of a text layout. */
object Baselines {
    @JvmField val first: AlignmentLine = object : AlignmentLine({ a: Int, _: Int -> a }) {}
    @JvmField val last: AlignmentLine = object : AlignmentLine({ _: Int, b: Int -> b }) {}
}

/** Placement blocks by kind; kind 24 (a text field) places no children. */
class PlacementLambdas(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {}
}

fun Ranges.clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
fun Snapshots.current(): StateSnapshot? = currentThreadSnapshot()
fun androidx.compose.ui.unit.Density.toDp(px: Int): Float = px / density

/** A layout with its alignment lines' positions. */
fun MeasureScope.layout(width: Int, height: Int, alignmentLines: Map<*, *>, placementBlock: Function1<*, *>): MeasureResult =
    MeasureResult(width, height, { _: Any? -> alignmentLines }, placementBlock)
