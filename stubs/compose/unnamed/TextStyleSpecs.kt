// Stand-in for Compose's full text style as the text layout sees it (TextStyle = SpanStyle + ParagraphStyle) and the
// values its fields take: plain value holders, with the defaults that resolving a style fills in. Sizes are packed text
// units (unit type in bits 32-39, the float's bits below; type 0 is unspecified, 1 sp), colours packed colours.
package unnamed

import java.util.Locale

/** A text style: the character style, the paragraph style and the platform's part. */
class TextStyleSpec(
    @JvmField val spanStyle: SpanStyleSpec,
    @JvmField val paragraphStyle: ParagraphStyleSpec,
    @JvmField val platformStyle: Any?,
) {
    override fun toString() = "TextStyle($spanStyle, $paragraphStyle)"

    companion object
}

/** The character style; a null field is unset. */
data class SpanStyleSpec(
    @JvmField val foreground: Long,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: FontWeight?,
    @JvmField val fontStyle: FontStyleSpec?,
    @JvmField val fontSynthesis: FontSynthesisSpec?,
    @JvmField val fontFamily: FontFamilySpec?,
    @JvmField val fontFeatureSettings: String?,
    @JvmField val letterSpacing: Long,
    @JvmField val baselineShift: BaselineShiftSpec?,
    @JvmField val geometricTransform: GeometricTransform?,
    @JvmField val localeList: List<Locale>?,
    @JvmField val background: Long,
    @JvmField val decoration: DecorationSpec?,
    @JvmField val shadow: TextShadowSpec?,
    @JvmField val platformStyle: Any?,
    @JvmField val drawStyle: Any?,
)

/** The paragraph style; 0 in an int field is unset. */
data class ParagraphStyleSpec(
    @JvmField val textAlign: Int,
    @JvmField val textDirection: Int,
    @JvmField val lineHeight: Long,
    @JvmField val textIndent: IndentSpec?,
    @JvmField val platformStyle: Any?,
    @JvmField val lineHeightStyle: Any?,
    @JvmField val lineBreak: Int,
    @JvmField val hyphens: Int,
    @JvmField val textMotion: TextMotionSpec?,
)

private fun packSp(value: Float): Long = (1L shl 32) or (value.toRawBits().toLong() and 0xffffffffL)

/** The character style's defaults: black text of 14 sp, no letter spacing, a transparent background. */
object TextDefaults {
    @JvmField val foreground: Long = Color.black
    @JvmField val fontSize: Long = packSp(14f)
    @JvmField val letterSpacing: Long = packSp(0f)
    @JvmField val background: Long = Color.Transparent
}

/** The paragraph style's defaults: an unspecified line height. */
object ParagraphDefaults {
    @JvmField val lineHeight: Long = java.lang.Float.NaN.toRawBits().toLong() and 0xffffffffL
}

/** The foreground that a style leaves unset. */
object ForegroundStyles {
    @JvmField val UNSPECIFIED: Long = Color.unspecified
}

typealias FontWeightSpec = FontWeight

val FontWeight.Companion.NORMAL: FontWeight get() = Normal

/** Normal (0) or italic (1). */
data class FontStyleSpec(@JvmField val value: Int)

/** Which of weight and style the platform may synthesise (bit flags; all by default). */
data class FontSynthesisSpec(@JvmField val value: Int)

/** A font family by name. */
data class FontFamilySpec(@JvmField val name: String) {
    companion object {
        @JvmField val DEFAULT = FontFamilySpec("default")
    }
}

/** A baseline shift as a fraction of the font's ascent. */
data class BaselineShiftSpec(@JvmField val multiplier: Float)

/** A horizontal scale and skew of the glyphs. */
data class GeometricTransform(@JvmField val scaleX: Float, @JvmField val skewX: Float) {
    companion object {
        @JvmField val NONE = GeometricTransform(1f, 0f)
    }
}

/** The platform's locales. */
class PlatformLocales private constructor() {
    fun currentLocales(): List<Locale> = listOf(Locale.getDefault())

    companion object {
        @JvmField val instance = PlatformLocales()
    }
}

/** Text decoration flags: 1 underline, 2 line-through. */
data class DecorationSpec(@JvmField val mask: Int) {
    companion object {
        @JvmField val NONE = DecorationSpec(0)
    }
}

/** A text shadow: its colour, offset (packed) and blur radius. */
data class TextShadowSpec(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float) {
    companion object {
        @JvmField val NONE = TextShadowSpec(Color.black, 0L, 0f)
    }
}

/** The fill draw style (text is filled, not stroked). */
class FillDrawStyle private constructor() {
    override fun toString() = "Fill"

    companion object {
        @JvmField val INSTANCE = FillDrawStyle()
    }
}

/** The first line's and the other lines' indents (packed text units). */
data class IndentSpec(@JvmField val firstLine: Long, @JvmField val restLine: Long) {
    companion object {
        @JvmField val NONE = IndentSpec(packSp(0f), packSp(0f))
    }
}

/** Line-break strategies (packed values); simple is the default. */
object LineBreakSpec {
    const val SIMPLE: Int = 0x10101
}

/** How text moves when animated: static (pixel-snapped) by default. */
data class TextMotionSpec(@JvmField val linearity: Int, @JvmField val subpixel: Boolean) {
    companion object {
        @JvmField val STATIC = TextMotionSpec(1, false)
    }
}
