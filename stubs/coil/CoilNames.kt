// Coil 3's image, request and result under the names that the Coil code kept in the tree uses.
package unnamed

import coil3.request.crossfade

typealias Image = coil3.Image
typealias ImageRequest = coil3.request.ImageRequest
typealias ImageLoadBuilder = coil3.request.ImageRequest.Builder

/** The request options that the compiled callers set through static calls. */
object ImageLoadOptions {
    @JvmStatic
    fun setCrossfade(builder: coil3.request.ImageRequest.Builder, enable: Boolean) {
        builder.crossfade(enable)
    }
}
