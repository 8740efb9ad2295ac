// Stand-in for Coil 3's image results: the image loaded (or null) and the request that asked for it. The result
// is sealed (a success, or the app's ErrorResult), so it lives in package unnamed beside ErrorResult;
// coil3.request's ImageResult and SuccessResult name it (ImageResultAliases.kt).
package unnamed

import coil3.Image
import coil3.request.ImageRequest

sealed interface ImageResult {
    val image: Image?
    val request: ImageRequest
}

/** [placeholderCached]: the placeholder shown while loading was the cached image itself. */
data class LoadSuccess(
    override val image: Image,
    override val request: ImageRequest,
    val placeholderCached: Boolean = false,
) : ImageResult {
    /** Where the image came from, the memory cache key it was written under (null: none), its disk cache key, whether it was sampled down. */
    var dataSource: Any? = null
        private set
    var memoryCacheKey: Any? = null
        private set
    var diskCacheKey: String? = null
        private set
    var isSampled: Boolean = false
        private set

    constructor(
        image: Image,
        request: ImageRequest,
        dataSource: Any?,
        memoryCacheKey: Any?,
        diskCacheKey: String?,
        isSampled: Boolean,
        placeholderCached: Boolean,
    ) : this(image, request, placeholderCached) {
        this.dataSource = dataSource
        this.memoryCacheKey = memoryCacheKey
        this.diskCacheKey = diskCacheKey
        this.isSampled = isSampled
    }

    override fun toString() = "SuccessResult(image=$image, request=$request, placeholderCached=$placeholderCached)"
}
