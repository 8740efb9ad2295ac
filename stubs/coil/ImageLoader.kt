// Stand-in for Coil 3's image loader: fetches and decodes nothing; every request succeeds with a placeholder image.
package coil3

import android.content.Context
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.request.SuccessResult

class ImageLoader(val context: Context) {
    /** The requests asked for, in order. */
    val requests: MutableList<ImageRequest> = ArrayList()

    fun execute(request: ImageRequest): ImageResult {
        requests.add(request)
        // The target hears of the start first (no placeholder image is made here).
        request.target?.onStart(null)
        return SuccessResult(PlaceholderImage(), request)
    }
}

/** The application's one image loader. */
object SingletonImageLoader {
    private var loader: ImageLoader? = null

    @JvmStatic
    @Synchronized
    fun get(context: Context): ImageLoader =
        loader ?: ImageLoader(context.applicationContext ?: context).also { loader = it }
}
