// Stand-in for Compose graphics: colours packed in a Long (ARGB in the high 32 bits), brushes, the paint they apply to, and vector icons.
package unnamed

/** A colour; its value packs ARGB in the high 32 bits. */
class Color(@JvmField val value: Long) {
    val alpha: Float get() = getAlpha(value)

    fun copy(alpha: Float = this.alpha): Color = Color(copyWithAlpha(value, alpha))

    override fun equals(other: Any?) = other is Color && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = describe(value)

    companion object {
        @JvmStatic fun fromArgb(argb: Int): Long = (argb.toLong() and 0xffffffffL) shl 32
        @JvmStatic fun argbOf(value: Long): Int = (value ushr 32).toInt()
        @JvmStatic fun getAlpha(value: Long): Float = ((argbOf(value) ushr 24) and 0xff) / 255f
        @JvmStatic fun copyWithAlpha(value: Long, alpha: Float): Long =
            fromArgb((argbOf(value) and 0x00ffffff) or ((alpha.coerceIn(0f, 1f) * 255f + 0.5f).toInt() shl 24))
        @JvmStatic fun withAlpha(value: Long, alpha: Float) = copyWithAlpha(value, alpha)
        @JvmStatic fun areEqual(a: Long, b: Long) = a == b
        /** foreground drawn over background (source-over alpha compositing of the two packed colours). */
        @JvmStatic fun compositeOver(foreground: Long, background: Long): Long {
            val fg = argbOf(foreground); val bg = argbOf(background)
            val fa = ((fg ushr 24) and 0xff) / 255f; val ba = ((bg ushr 24) and 0xff) / 255f
            val a = fa + ba * (1f - fa)
            fun channel(shift: Int): Int {
                if (a == 0f) return 0
                val c = (((fg shr shift) and 0xff) * fa + ((bg shr shift) and 0xff) * ba * (1f - fa)) / a
                return (c + 0.5f).toInt().coerceIn(0, 255)
            }
            return fromArgb(((a * 255f + 0.5f).toInt() shl 24) or (channel(16) shl 16) or (channel(8) shl 8) or channel(0))
        }
        @JvmStatic fun describe(value: Long): String {
            val argb = argbOf(value)
            return "Color(${(argb shr 16) and 0xff}, ${(argb shr 8) and 0xff}, ${argb and 0xff}, ${getAlpha(value)})"
        }
        @JvmStatic fun getColorSpace(value: Long): android.graphics.ColorSpace = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SRGB)

        @JvmField val black: Long = fromArgb(0xff000000.toInt())
        @JvmField val Black: Long = black
        @JvmField val white: Long = fromArgb(0xffffffff.toInt())
        /** The app's error colour, as its colour scheme has it. */
        @JvmField val errorColor: Long = fromArgb(0xFFFF6B6B.toInt())
        @JvmField val Transparent: Long = 0L
        @JvmField val TRANSPARENT: Long = 0L
        /** Marks a colour that was not given; it is never a colour to draw. */
        @JvmField val unspecified: Long = 16L
        @JvmField val UNSPECIFIED: Long = unspecified
        @JvmField val fill: Long = black
        @JvmField val defaultColor: Long = black
    }
}

typealias ColorConstants = Color.Companion
typealias ColorHelper = Color.Companion

/** The paint a brush sets up for drawing. */
class DrawScope2 {
    var alpha = 1f
    var color = Color.black
    @JvmField var shader: android.graphics.Shader? = null
    fun setShader(value: android.graphics.Shader?) { shader = value }
}

/** Fills a shape: a solid colour (SolidColorBrush) or a gradient. */
abstract class Brush {
    abstract fun applyTo(alpha: Float, size: Long, drawScope: DrawScope2)

    companion object {
        @JvmStatic fun verticalGradient(colors: List<*>): Brush = GradientBrush(colors.map { if (it is Color) it.value else it as Long }, true)
        @JvmStatic fun horizontalGradient(colors: List<*>): Brush = GradientBrush(colors.map { if (it is Color) it.value else it as Long }, false)
        @JvmStatic fun areEqual(a: Brush?, b: Brush?) = a == b
    }
}

/** A gradient between colours, top to bottom or start to end. */
data class GradientBrush(val colors: List<Long>, val vertical: Boolean) : Brush() {
    override fun applyTo(alpha: Float, size: Long, drawScope: DrawScope2) {
        drawScope.alpha = alpha
        drawScope.color = colors.firstOrNull() ?: Color.Transparent
    }
}

typealias SolidFill = SolidColorBrush

// ---- vector icons ----

/** One step of a vector path. */
abstract class PathNode() {
    /** The Java form: the mask of the arguments (isCurve, isQuad) left at their defaults, false both. */
    @Suppress("UNUSED_PARAMETER") constructor(defaultsMask: Int) : this()
}
data class MoveTo(val x: Float, val y: Float) : PathNode()
data class LineTo(val x: Float, val y: Float) : PathNode()
data class RelativeLineTo(val dx: Float, val dy: Float) : PathNode()
object ClosePath : PathNode() {
    @JvmField val instance = this
    @JvmField val close = this
}

typealias MoveToNode = MoveTo
typealias LineToNode = LineTo
typealias RelativeLineToNode = RelativeLineTo
typealias PathNodes = ClosePath

/** A path of a vector and the brush that fills it. */
class VectorPathData(val nodes: List<PathNode>, val fill: Brush?)

/** A vector image, as icons are; its name is what the tree shows for it. */
class VectorIcon(val name: String, val defaultWidth: Float, val defaultHeight: Float, val viewportWidth: Float, val viewportHeight: Float,
                 val tintColor: Long, val autoMirror: Boolean, val paths: List<VectorPathData>) {
    override fun toString() = name
}

/** Builds a VectorIcon path by path. */
class VectorBuilder @JvmOverloads constructor(
    val name: String, val defaultWidth: Float, val defaultHeight: Float, val viewportWidth: Float, val viewportHeight: Float,
    val tintColor: Long = 16L, val tintBlendMode: Int = 0, val autoMirror: Boolean = false, defaults: Int = 0,
) {
    private val paths = ArrayList<VectorPathData>()

    fun build(): VectorIcon = VectorIcon(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, autoMirror, ArrayList(paths))

    companion object {
        @JvmStatic fun addPath(builder: VectorBuilder, nodes: List<*>, fill: Brush?): VectorBuilder {
            builder.paths.add(VectorPathData(nodes.map { it as PathNode }, fill))
            return builder
        }
    }
}

typealias ImageHelper = VectorBuilder
typealias IconBuilder = VectorBuilder

/** Defaults of vector paths. */
object VectorDefaults {
    @JvmField val emptyPath: List<PathNode> = emptyList()
    @JvmField val fillType: FillType = FillType.NonZero
}

/** How a path's inside is decided. */
enum class FillType { NonZero, EvenOdd }
