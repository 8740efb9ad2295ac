// Stand-in for the pager's semantics state as the lazy layout's semantics read it (sizes in px, along the pager's axis): the stand-in measures nothing, so its pager layout info holds what it was given.
package unnamed

/**
 * A lazy layout's semantics state: a() the viewport size, b() the scroll offset, c() the content padding, d() the
 * largest scroll offset, e() scrolls to an item, f() the collection's rows and columns.
 */
interface va4 {
    fun a(): Int
    fun b(): Float
    fun c(): Int
    fun d(): Float
    fun e(index: Int, continuation: kotlin.coroutines.Continuation<Any?>): Any?
    fun f(): dz0
}

/** A collection's size in rows (a) and columns (b), as semantics report it. */
class dz0(@JvmField val a: Int, @JvmField val b: Int)

object kq5 {
    /** The largest scroll offset of [pageCount] pages of the layout's page size in its viewport, with the layout's paddings; never below 0. */
    @JvmStatic
    fun a(info: PagerLayoutInfo, pageCount: Int): Float {
        val viewport = if (info.e == Orientation.Vertical) (info.e() and 0xFFFFFFFFL).toInt() else (info.e() shr 32).toInt()
        val content = pageCount.toLong() * info.b + info.f + info.d
        return maxOf(0L, content - viewport).toFloat()
    }
}
