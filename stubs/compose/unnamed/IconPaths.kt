// Stand-in for Compose's vector path builder (PathBuilder): the path nodes an icon is drawn from, kept as given (nothing is drawn).
package unnamed

data class CurveTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val x3: Float, val y3: Float) : PathNode()
data class RelativeCurveTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float, val dx3: Float, val dy3: Float) : PathNode()
data class RelativeReflectiveCurveTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float) : PathNode()

/** Collects the nodes of a path. */
class IconPathBuilder(@JvmField val kind: Int) {
    private val list = ArrayList<PathNode>(32)

    val nodes: List<PathNode> get() = list

    fun moveTo(x: Float, y: Float) = apply { list.add(MoveTo(x, y)) }
    fun lineTo(x: Float, y: Float) = apply { list.add(LineTo(x, y)) }
    fun lineToRelative(dx: Float, dy: Float) = apply { list.add(RelativeLineTo(dx, dy)) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = apply { list.add(CurveTo(x1, y1, x2, y2, x3, y3)) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        apply { list.add(RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3)) }
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) =
        apply { list.add(RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2)) }
    fun close() = apply { list.add(ClosePath) }
}

/** A solid colour fill. */
typealias SolidColorFill = SolidColorBrush

val ColorValues.BLACK: Long get() = Color.black

/** A layout modifier's measure block: (measure scope, measurable, constraints) to a measure result. */
typealias MeasureBlock = Function3<*, *, *, *>

/** A layout modifier: the node is measured through block (nothing is measured here). */
data class MeasureModifierElement(val block: MeasureBlock) : Modifier3.Element

/** A lazy layout's visible items, its orientation and the spacing between items on the main axis. */
class ListLayoutInfo(@JvmField val visibleItems: List<Any?>, @JvmField val orientation: Orientation, @JvmField val mainAxisSpacing: Int)

/** A visible item of a lazy layout: its index, row and column, and its size on the main axis. */
class ListItemInfo(@JvmField val index: Int, @JvmField val row: Int, @JvmField val column: Int, @JvmField val mainAxisSize: Int)

/** A text range packed in a Long: start in the high 32 bits, end in the low 32. */
fun ResourceHelpers.packRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

/** A string resource read in a composition. */
fun ResourceHelpers.loadString(id: Int, composer: Composer): String = StringResources.stringResource(id, composer)
