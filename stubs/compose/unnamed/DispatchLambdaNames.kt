// Stand-in for the Compose internals that DispatchLambda's merged bodies name by short names: a text field's value and
// range, the node of a text field's decorations, lazy list scroll positions and item adding, drag sampling with velocity
// trackers, a back stack step of the navigation controller, and a text cursor drawn as a line with a paint.
package unnamed

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import kotlin.math.abs

// ---- text field value (kinds 1 and 6) ----

/** A text field's value: the text (a), the selection as a packed range (b) and the composition range or null (c). */
class us7(@JvmField val a: String, @JvmField val b: Long, @JvmField val c: Any?)

/** A text range packed in a Long (start in the high 32 bits, end in the low 32 bits). */
class wt7(@JvmField val a: Long) {
    companion object {
        /** The empty range at 0. */
        @JvmField val c: Long = 0L

        /** Whether two packed ranges are equal. */
        @JvmStatic fun b(first: Long, second: Long): Boolean = first == second
    }
}

/** The holder whose instance the merged bodies read before they run (a: the instance). */
object uq1 {
    @JvmField val a: uq1 = this
}

// ---- text field decorations (kind 1) ----

/** The software keyboard's controller, as a text field reads it from the composition. */
interface sf8

private val localKeyboardController = androidx.compose.runtime.staticCompositionLocalOf<sf8?> { null }

/** The keyboard controller's local. */
val h61.t: CompositionLocal<sf8?> get() = localKeyboardController

/** A node that reads the composition locals where it is attached; p and q the text style and keyboard options it was given. */
class LocalsNode(@JvmField val p: Any?, @JvmField val q: Any?, @JvmField val locals: CompositionLocals2)

/** A text field's state: a, the node attached for it, or null while it is not attached. */
class cn(@JvmField var a: LocalsNode?)

/** o: the value of a composition local where a node is attached. */
object e15 {
    @JvmStatic fun o(node: LocalsNode, local: CompositionLocal<*>): Any? = node.locals.read(local)
}

/** A text field's decoration node: its value (h), layout (i), handler (c), change callback (d), style (e), options (f) and keyboard (g). */
class pd4 {
    @JvmField var h: us7? = null
    @JvmField var i: bo3? = null
    @JvmField var c: er? = null
    @JvmField var d: Function1<*, *>? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: sf8? = null
}

// ---- text layout and cursor (kinds 1 and 6) ----

/** A rectangle: left (a), top (b), right (c), bottom (d). */
class bd6(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)

/** Laid-out text of one line with fixed-width characters: c gives the cursor's rectangle before an offset. */
class TextLines(@JvmField val text: String, @JvmField val charWidth: Float, @JvmField val lineHeight: Float) {
    fun c(offset: Int): bd6 {
        val x = offset.coerceIn(0, text.length) * charWidth
        return bd6(x, 0f, x, lineHeight)
    }
}

/** A text layout: its lines (a). */
class TextLayout(@JvmField val a: TextLines) {
    /** The Android layout of the lines' text (one paint at the lines' height, unbounded width). */
    val layout: android.text.Layout by lazy {
        val paint = android.text.TextPaint().apply { textSize = a.lineHeight }
        android.text.StaticLayout.Builder.obtain(a.text, 0, a.text.length, paint, Int.MAX_VALUE / 2).build()
    }
}

/** A text field's layout: d the last layout, or null before the text was laid out. */
class od4 {
    @JvmField var layout: TextLayout? = null

    fun d(): TextLayout? = layout
}

typealias bo3 = od4

/** The offset mapping between a text and its shown form; t maps an offset of the text to the shown one. */
fun OffsetMapping.t(offset: Int): Int = originalToTransformed(offset)

/** A value that runs between 0 and 1 (the cursor's blink); h its value now. */
class BlinkValue(@JvmField var value: Float) {
    fun h(): Float = value
}

/** A text cursor: c its alpha. */
class kj1(@JvmField val c: BlinkValue)

/** A brush; a applies it to a paint with an alpha over a packed size. */
fun Brush.a(alpha: Float, size: Long, paint: PaintHolder) {
    val scope = DrawScope2()
    applyTo(alpha, size, scope)
    paint.setColor(scope.color, scope.alpha)
    paint.k(scope.shader)
}

/**
 * A paint over the platform's: c the platform paint, e its shader, b its blend mode; the setters q (style: 1 stroke),
 * k (shader), i (blend mode), p (stroke width), n (cap), o (join), l (filter quality) and the getters c (cap), d (join).
 */
class PaintHolder {
    @JvmField val c: android.graphics.Paint = android.graphics.Paint()
    @JvmField var e: android.graphics.Shader? = null
    @JvmField var b: Int = 3
    private var cap = 0
    private var join = 0

    fun setColor(color: Long, alpha: Float) {
        c.color = Color.argbOf(Color.copyWithAlpha(color, Color.getAlpha(color) * alpha))
    }

    fun q(style: Int) {
        c.style = if (style == 1) android.graphics.Paint.Style.STROKE else android.graphics.Paint.Style.FILL
    }

    fun k(shader: android.graphics.Shader?) {
        e = shader
        c.shader = shader
    }

    fun i(blendMode: Int) {
        b = blendMode
    }

    fun p(width: Float) {
        c.strokeWidth = width
    }

    fun c(): Int = cap

    fun n(value: Int) {
        cap = value
        c.strokeCap = when (value) {
            1 -> android.graphics.Paint.Cap.ROUND
            2 -> android.graphics.Paint.Cap.SQUARE
            else -> android.graphics.Paint.Cap.BUTT
        }
    }

    fun d(): Int = join

    fun o(value: Int) {
        join = value
        c.strokeJoin = when (value) {
            1 -> android.graphics.Paint.Join.ROUND
            2 -> android.graphics.Paint.Join.BEVEL
            else -> android.graphics.Paint.Join.MITER
        }
    }

    fun l(quality: Int) {
        c.isFilterBitmap = quality != 0
    }
}

/** g: a new paint. */
object bu9 {
    @JvmStatic fun g(): PaintHolder = PaintHolder()
}

/** A line drawn: its packed ends and the paint's colour and width then. */
class DrawnLine(@JvmField val start: Long, @JvmField val end: Long, @JvmField val color: Int, @JvmField val width: Float)

/** A canvas that keeps the lines drawn on it; f draws a line between two packed points. */
class LineCanvas {
    @JvmField val lines = ArrayList<DrawnLine>()

    fun f(start: Long, end: Long, paint: PaintHolder) {
        lines.add(DrawnLine(start, end, paint.c.color, paint.c.strokeWidth))
    }
}

/** The canvas of a drawing: c. */
class CanvasHolder(@JvmField val c: LineCanvas)

/** A drawing area: a its canvas, d the paint kept for lines, e its packed size. */
class DrawArea(@JvmField val a: CanvasHolder, private val size: Long) {
    @JvmField var d: PaintHolder? = null

    fun e(): Long = size
}

/** The scope of drawing over content: a the area, b draws the content, b0 turns dp into px. */
class w74(@JvmField val a: DrawArea, private val density: Float, private val content: () -> Unit) {
    fun b() = content()

    fun b0(dp: Float): Float = dp * density
}

// ---- lazy lists (kinds 2 and 3) ----

/** A lazy list's items as the Java form adds them: w0 one item, x0 a count of items (with keys). */
fun LazyListScope.Companion.w0(scope: LazyListScope, content: ComposableSlot) =
    scope.item { content.invoke(this, currentComposer, 0) }

fun LazyListScope.x0(count: Int, key: Function1<*, *>?, content: ComposableSlot) {
    @Suppress("UNCHECKED_CAST")
    val keyOf = key as Function1<Int, Any>?
    items(count, keyOf) { index -> content.invoke(this, index, currentComposer, 0) }
}

/** A lazy list's scroll position: the first item shown. Every item is composed here, so scrolling only moves the index. */
class LazyScrollPosition(first: Int) {
    private val index = SnapshotState(first)

    val firstVisibleItemIndex: Int get() = index.value

    suspend fun scrollToItem(item: Int) {
        index.value = item.coerceAtLeast(0)
    }
}

// ---- drag sampling (kind 4) ----

/** A drag sample: a the packed position (x high, y low), b its time in ms; a(next) the two added up, at next's time. */
class dz4(@JvmField val a: Long, @JvmField val b: Long) {
    fun a(next: dz4): dz4 = dz4(
        VelocityMath.pack(Velocity.getX(a) + Velocity.getX(next.a), Velocity.getY(a) + Velocity.getY(next.a)),
        next.b,
    )
}

/** One axis' velocity tracker; a adds a sample (time, position). */
fun AxisVelocityTracker.a(time: Long, position: Float) = addDataPoint(time, position)

/** The trackers of the two axes: b x, c y. */
class AxisTrackers {
    @JvmField val b: Any = AxisVelocityTracker()
    @JvmField val c: Any = AxisVelocityTracker()
}

/** A drag's sampler: g the samples not yet taken, e the velocity trackers; hz4.g takes the next sample. */
class hz4 {
    @JvmField val g = ArrayDeque<dz4>()
    @JvmField val e = AxisTrackers()

    companion object {
        @JvmStatic fun g(samples: ArrayDeque<dz4>): dz4? = samples.removeFirstOrNull()
    }
}

/** A drag's axis: e the packed offset's value on it, i the value in the drag's direction (reversed or not). */
class lt6(@JvmField val vertical: Boolean, @JvmField val reverse: Boolean) {
    fun e(packed: Long): Float = if (vertical) Velocity.getY(packed) else Velocity.getX(packed)

    fun i(value: Float): Float = if (reverse) -value else value
}

/** u: whether a float is zero within a hundredth. */
fun pi7.u(value: Float): Boolean = abs(value) < 0.01f

// ---- navigation (kind 5) ----

/** A back stack entry; b its destination. */
val NavBackStackEntry.b: NavDestination get() = destination

/** The controller's step that puts an entry on the back stack: a(destination, arguments, entry, the entries restored before it). */
fun interface pa5 {
    fun a(destination: NavDestination, arguments: Bundle?, entry: NavBackStackEntry, restored: List<*>)
}
