package unnamed

object TextLimits {
    /** The first [max] characters of [text] (all of it when shorter). */
    @JvmStatic
    fun truncate(max: Int, text: String): String = text.take(max)
}
