// Stand-in for Compose's alignments, arrangements and layout policies: values that nodes keep and the printed tree names; nothing is measured.
package unnamed

/** Where a child sits in its parent, as biases from -1 (start, top) to 1 (end, bottom). */
interface Alignment {
    val horizontalBias: Float
    val verticalBias: Float

    /**
     * Where content of size sits in space (both packed as width high, height low): its offset,
     * packed the same way, from the biases (-1 start or top, 0 centre, 1 end or bottom).
     */
    fun align(size: Long, space: Long, layoutDirection: Any?): Long {
        val x = Math.round(((space ushr 32).toInt() - (size ushr 32).toInt()) / 2f * (1 + horizontalBias))
        val y = Math.round((space.toInt() - size.toInt()) / 2f * (1 + verticalBias))
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }

    interface Horizontal : Alignment
    interface Vertical : Alignment

    companion object {
        val TopStart: Alignment = BiasAlignment("TopStart", -1f, -1f)
        val TopCenter: Alignment = BiasAlignment("TopCenter", 0f, -1f)
        val TopEnd: Alignment = BiasAlignment("TopEnd", 1f, -1f)
        val CenterStart: Alignment = BiasAlignment("CenterStart", -1f, 0f)
        val Center: Alignment = BiasAlignment("Center", 0f, 0f)
        val CenterEnd: Alignment = BiasAlignment("CenterEnd", 1f, 0f)
        val BottomStart: Alignment = BiasAlignment("BottomStart", -1f, 1f)
        val BottomCenter: Alignment = BiasAlignment("BottomCenter", 0f, 1f)
        val BottomEnd: Alignment = BiasAlignment("BottomEnd", 1f, 1f)
        val Start: Horizontal = BiasAlignment("Start", -1f, 0f)
        val CenterHorizontally: Horizontal = BiasAlignment("CenterHorizontally", 0f, 0f)
        val End: Horizontal = BiasAlignment("End", 1f, 0f)
        val Top: Vertical = BiasAlignment("Top", 0f, -1f)
        val CenterVertically: Vertical = BiasAlignment("CenterVertically", 0f, 0f)
        val Bottom: Vertical = BiasAlignment("Bottom", 0f, 1f)
    }
}

data class BiasAlignment(val name: String, override val horizontalBias: Float, override val verticalBias: Float) :
    Alignment, Alignment.Horizontal, Alignment.Vertical {
    override fun toString() = name
}

/** The alignments under the names the code reads them by. */
object AlignmentConstants {
    @JvmField val topStart = Alignment.TopStart
    @JvmField val topCenter = Alignment.TopCenter
    @JvmField val topEnd = Alignment.TopEnd
    @JvmField val centerStart = Alignment.CenterStart
    @JvmField val center = Alignment.Center
    @JvmField val centerEnd = Alignment.CenterEnd
    @JvmField val bottomStart = Alignment.BottomStart
    @JvmField val bottomCenter = Alignment.BottomCenter
    @JvmField val bottomEnd = Alignment.BottomEnd
    @JvmField val TOP_START = topStart
    @JvmField val boxTopStart = topStart
    @JvmField val BOX_ALIGNMENT = topStart
    @JvmField val BOX_DEFAULT = topStart
    @JvmField val boxAlignment = topStart
    @JvmField val box = topStart
    @JvmField val DEFAULT = topStart
    @JvmField val DEFAULT_ALIGNMENT = topStart
    @JvmField val defaultAlignment = topStart
    @JvmField val CENTER = center
    @JvmField val centerAlignment = center
    @JvmField val CONTENT_ALIGNMENT = center
    @JvmField val contentAlignment = center
    @JvmField val CENTER_END = centerEnd
    @JvmField val corner = bottomEnd
    /** A column's centred item, a box's label at its start and its switch at its end. */
    @JvmField val itemAlignment = Alignment.CenterHorizontally
    @JvmField val labelAlignment = centerStart
    @JvmField val switchAlignment = centerEnd
    @JvmField val badgeCorner = topEnd

    @JvmField val start = Alignment.Start
    @JvmField val START = start
    @JvmField val horizontalStart = start
    @JvmField val columnAlignment = start
    @JvmField val COLUMN_ALIGNMENT = start
    @JvmField val column = start
    @JvmField val startColumn = start
    @JvmField val centerHorizontally = Alignment.CenterHorizontally
    @JvmField val CENTER_HORIZONTAL = centerHorizontally
    @JvmField val centeredColumn = centerHorizontally
    @JvmField val horizontalAlignment = centerHorizontally
    @JvmField val end = Alignment.End

    @JvmField val top = Alignment.Top
    @JvmField val verticalTop = top
    @JvmField val rowAlignment = top
    @JvmField val ROW_ALIGNMENT = top
    @JvmField val rowDefault = top
    @JvmField val row = top
    @JvmField val centerVertically = Alignment.CenterVertically
    @JvmField val verticalCenter = centerVertically
    @JvmField val CENTER_VERTICAL = centerVertically
    @JvmField val bottom = Alignment.Bottom
}

typealias Alignments = AlignmentConstants

/** How a row or column spaces its children. */
data class Arrangement(val name: String, val spacing: Float = 0f, val alignment: Alignment? = null) :
    ArrangementHorizontal, ArrangementVertical {
    override fun toString() = if (spacing == 0f) name else "$name($spacing)"

    /** spacedBy as Java code builds it: (space, rtlMirror, alignment). */
    constructor(space: Float, rtlMirror: Boolean, alignment: Any?) : this("SpacedBy", space, alignment as? Alignment)

    /**
     * Places children of [sizes] in [totalSize] pixels, writing each one's start into [outPositions]
     * (Start/Top/SpacedBy from the start, End/Bottom at the end, Center and the Space* kinds share
     * what is left; under [layoutDirection] Rtl a row's Start/End mirror). [spacing] is in dp at [density].
     */
    fun arrange(density: androidx.compose.ui.unit.Density, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) {
        val gap = Math.round(spacing * density.density)
        val used = sizes.sum() + gap * maxOf(sizes.size - 1, 0)
        val free = (totalSize - used).toFloat()
        val count = sizes.size
        var start: Float
        var between: Float = gap.toFloat()
        when (name) {
            "End", "Bottom" -> start = free
            "Center" -> start = free / 2
            "SpaceBetween" -> { start = 0f; between = if (count > 1) free / (count - 1) else 0f }
            "SpaceAround" -> { between = if (count > 0) free / count else 0f; start = between / 2 }
            "SpaceEvenly" -> { between = free / (count + 1); start = between }
            else -> start = 0f
        }
        var position = start
        val mirrored = layoutDirection == LayoutDirection.Rtl && name != "Top" && name != "Bottom"
        for (i in 0 until count) {
            val index = if (mirrored) count - 1 - i else i
            outPositions[index] = if (mirrored) totalSize - Math.round(position) - sizes[index] else Math.round(position)
            position += sizes[index] + between
        }
    }

    companion object {
        @JvmField val Start = Arrangement("Start")
        @JvmField val End = Arrangement("End")
        @JvmField val Top = Arrangement("Top")
        @JvmField val Bottom = Arrangement("Bottom")
        @JvmField val Center = Arrangement("Center")
        @JvmField val SpaceBetween = Arrangement("SpaceBetween")
        @JvmField val SpaceAround = Arrangement("SpaceAround")
        @JvmField val SpaceEvenly = Arrangement("SpaceEvenly")

        @JvmStatic fun spacedBy(space: Float): Arrangement = Arrangement("SpacedBy", space)
        @JvmStatic fun spacedBy(space: Float, alignment: Alignment?): Arrangement = Arrangement("SpacedBy", space, alignment)
        fun spacedBy(space: androidx.compose.ui.unit.Dp): Arrangement = spacedBy(space.value)
        fun spacedBy(space: androidx.compose.ui.unit.Dp, alignment: Alignment?): Arrangement = spacedBy(space.value, alignment)

        // Under the names the code reads them by.
        @JvmField val rowDefault = Start
        @JvmField val ROW_ARRANGEMENT = Start
        @JvmField val horizontalStart = Start
        @JvmField val defaultArrangement = Top
        @JvmField val verticalTop = Top
        @JvmField val top = Top
    }
}

interface ArrangementHorizontal
interface ArrangementVertical

typealias Arrangements = Arrangement.Companion

/** What a layout node is: a box, row or column, with how it places its children. */
open class LayoutPolicy(val kind: String, val arrangement: Any?, val alignment: Any?) : MeasurePolicy {
    override fun equals(other: Any?) = other is LayoutPolicy && other.javaClass == javaClass && kind == other.kind &&
        arrangement == other.arrangement && alignment == other.alignment
    override fun hashCode() = (kind.hashCode() * 31 + arrangement.hashCode()) * 31 + alignment.hashCode()
    override fun toString() = kind
}

/** The policy of a box: its children sit at the alignment; the minimum constraints reach them or not. */
class AlignmentMeasurePolicy(alignment: Any?, val propagateMinConstraints: Boolean) : LayoutPolicy("Box", null, alignment) {
    override fun equals(other: Any?) = super.equals(other) && propagateMinConstraints == (other as AlignmentMeasurePolicy).propagateMinConstraints
    override fun hashCode() = super.hashCode() * 31 + propagateMinConstraints.hashCode()
}

/** The measure policy of a row, remembered while its arrangement and alignment stay. */
object RowPolicies {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): LayoutPolicy =
        composer.cache(composer.changed(arrangement) or composer.changed(alignment)) { LayoutPolicy("Row", arrangement, alignment) }
    @JvmStatic fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = measurePolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun rowPolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = measurePolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun measure(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = measurePolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun policyFor(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = measurePolicy(arrangement, alignment, composer, changed)
}

/** The measure policy of a column, remembered while its arrangement and alignment stay. */
object ColumnPolicies {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): LayoutPolicy =
        composer.cache(composer.changed(arrangement) or composer.changed(alignment)) { LayoutPolicy("Column", arrangement, alignment) }
    @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = measurePolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun columnPolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = measurePolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun measure(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = measurePolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun policyFor(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = measurePolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun resolve(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = measurePolicy(arrangement, alignment, composer, changed)
}

typealias AlignmentResolver = ColumnPolicies

/** The measure policy of a box: one per alignment and constraint propagation. */
object BoxPolicies {
    private val policies = java.util.concurrent.ConcurrentHashMap<Pair<Any?, Boolean>, LayoutPolicy>()
    @JvmStatic fun measure(alignment: Any?, propagateMinConstraints: Boolean): LayoutPolicy =
        policies.getOrPut(alignment to propagateMinConstraints) { AlignmentMeasurePolicy(alignment, propagateMinConstraints) }
    @JvmStatic fun boxPolicy(alignment: Any?, propagateMinConstraints: Boolean) = measure(alignment, propagateMinConstraints)
    @JvmStatic fun boxMeasurePolicy(alignment: Any?, propagateMinConstraints: Boolean) = measure(alignment, propagateMinConstraints)
}

/** The composition's key hash at this place, as a node keeps it. */
object ComposeKeys {
    @JvmStatic fun currentKeyHash(composer: Composer): Int = java.lang.Long.hashCode(composer.compoundKeyHash)
}

/** Makes a modifier ready for a node: composed elements (ComposedModifier) are composed here, at the node's place. */
object ModifierChain {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier3): Modifier3 {
        if (modifier.all { it !is ComposedModifier }) return modifier
        return modifier.foldIn(Modifier3 as Modifier3) { acc, element ->
            acc then if (element is ComposedModifier) materialize(composer, element.factory(composer)) else element
        }
    }
    @JvmStatic fun resolve(composer: Composer, modifier: Modifier3) = materialize(composer, modifier)

    /** Tags a node with an id that its parent's layout looks up. */
    @JvmStatic fun layoutId(modifier: Modifier3, layoutId: Any): Modifier3 = modifier then LayoutIdElement(layoutId)

    /** The outlined favourite icon (a movie not in the favourites). */
    @JvmStatic fun outlined(): VectorIcon = IconShapes.favoriteBorder()

    /** The icon beside a movies count (a film). */
    @JvmStatic fun countIcon(): VectorIcon = IconShapes.movie()
}

/** The node of LayoutIdElement: the id it carries. */
class LayoutIdModifierNode : Modifier3.Node() {
    var layoutId: Any? = null
}

typealias ModifierTools = ModifierChain

typealias ModifierSupport = ModifierChain
typealias ModifierMaterializer = ModifierChain

/** A modifier element made by composing, at the place of the node it modifies. */
class ComposedModifier(val factory: (Composer) -> Modifier3) : Modifier3.Element
typealias Alignment2 = Alignment
typealias HorizontalAlignment = Alignment.Horizontal
