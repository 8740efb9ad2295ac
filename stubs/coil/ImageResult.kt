// Stand-in for Coil 3's image results: the image loaded (or null) and the request that asked for it.
package coil3.request

import coil3.Image

interface ImageResult {
    val image: Image?
    val request: ImageRequest
}

/** [placeholderCached]: the placeholder shown while loading was the cached image itself. */
data class SuccessResult(
    override val image: Image,
    override val request: ImageRequest,
    val placeholderCached: Boolean = false,
) : ImageResult
