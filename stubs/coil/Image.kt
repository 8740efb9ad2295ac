// Stand-in for Coil 3's image: what a load gives, here a placeholder of a size with no pixels decoded.
package coil3

interface Image {
    val width: Int
    val height: Int
}

/** The image every load of the stand-in gives: a placeholder, of unknown size (-1). */
data class PlaceholderImage(override val width: Int = -1, override val height: Int = -1) : Image
