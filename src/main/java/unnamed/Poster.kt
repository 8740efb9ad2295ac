package unnamed

/** A movie card's picture. */
data class Poster(@JvmField val url: String)
