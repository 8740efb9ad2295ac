// Stand-in for the Kotlin ranges helpers as the merged code names them: until, and a range's first (a) and last (b).
package unnamed

object RangeFactory {
    /** The range [from] until [to], [to] excluded. */
    @JvmStatic
    fun until(from: Int, to: Int): IntRange = from until to
}

val IntRange.a: Int
    get() = first

val IntRange.b: Int
    get() = last
