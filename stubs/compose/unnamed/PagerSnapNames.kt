// Stand-in for Compose's pager state as the snapping code names it (page, page count, layout info, snap position) and the pager's snap layout info provider interface; nothing is measured, so the layout info holds what it was given.
package unnamed

import android.util.Log

/** Snaps a fling: e the approach offset for a delta and velocity, i the snap offset for a velocity. */
interface v87 {
    fun e(delta: Float, velocity: Float): Float
    fun i(velocity: Float): Float
}

/** Picks the snap offset (one of the bounds or 0) for a velocity and the bounds below and above. */
fun interface w40 {
    fun invoke(velocity: Float, lowerBound: Float, upperBound: Float): Any
}

/** How far a fling may snap. */
interface cq5

/** Where a page snaps within the viewport: h gives a page's snap offset. */
fun interface SnapPosition {
    fun h(layoutSize: Int, pageSize: Int, beforeContentPadding: Int, afterContentPadding: Int): Int

    companion object {
        /** The page's start at the start of the content. */
        @JvmField
        val Start = SnapPosition { _, _, beforeContentPadding, _ -> -beforeContentPadding }
    }
}

/** A visible page: its index (i) and offset (k) in the viewport. */
class lp4(@JvmField val i: Int, @JvmField val k: Int)

/** The pager's spacing: c the space between pages. */
class aq5(@JvmField val c: Int)

/**
 * The pager's layout: the visible pages (a), page size (b), after and before content padding
 * (d, f), orientation (e), the viewport's packed size (e()) and the snap position (n).
 */
class PagerLayoutInfo(
    @JvmField val a: List<lp4>,
    @JvmField val b: Int,
    @JvmField val d: Int,
    @JvmField val f: Int,
    @JvmField val e: Orientation,
    private val viewportSize: Long,
    @JvmField val n: SnapPosition,
) {
    fun e(): Long = viewportSize
}

/**
 * A pager's state: the current page (e), the page count (o() is the last index), the spacing (m),
 * the page size (p()) and the last layout (n()); c() and d() tell whether it can scroll back or
 * forward.
 */
class hq5(initialPage: Int, private val pageCount: () -> Int) {
    @JvmField
    var e: Int = initialPage

    @JvmField
    val m = androidx.compose.runtime.mutableStateOf<Any?>(aq5(0))

    @JvmField
    var layoutInfo = PagerLayoutInfo(emptyList(), 0, 0, 0, Orientation.Horizontal, 0L, SnapPosition.Start)

    fun n(): PagerLayoutInfo = layoutInfo

    fun o(): Int = pageCount() - 1

    fun p(): Int = layoutInfo.b

    fun c(): Boolean = e > 0

    fun d(): Boolean = e < o()

    companion object {
        /** scrollToPage(state, page) for a caller that passes its continuation: the page is clamped to the pages there are. */
        @JvmStatic
        fun u(state: hq5, page: Int, continuation: kotlin.coroutines.Continuation<*>): Any? {
            state.e = page.coerceIn(0, maxOf(0, state.o()))
            return Unit
        }
    }
}

/** The viewport's size along the pager's axis. */
fun Text.Companion.y(info: PagerLayoutInfo): Int =
    if (info.e == Orientation.Vertical) (info.e() and 0xFFFFFFFFL).toInt() else (info.e() shr 32).toInt()

/** Fling direction checks. */
object ab8 {
    /** Whether a fling of [velocity] moves the pager forward. */
    @JvmStatic
    fun A(state: hq5, velocity: Float): Boolean = velocity > 0.0f
}

/** Integer clamping. */
object ib6 {
    @JvmStatic
    fun c(value: Int, min: Int, max: Int): Int = if (value < min) min else if (value > max) max else value
}

/** Reports a broken expectation of the animation and snapping code (logged; the caller goes on). */
object ur3 {
    @JvmStatic
    fun c(message: String) {
        Log.w("Compose", message)
    }
}
