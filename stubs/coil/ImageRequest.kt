// Stand-in for Coil 3's image request: what to load (data), with crossfade and transformations.
package coil3.request

import android.content.Context
import coil3.transform.Transformation

class ImageRequest private constructor(
    val context: Context,
    val data: Any?,
    val crossfadeMillis: Int,
    val transformations: List<Transformation>,
) {
    class Builder(private val context: Context) {
        /** What to load: a URL, a resource... */
        var source: Any? = null
        internal var crossfadeMillis = 0
        internal var transformations: List<Transformation> = emptyList()

        fun data(data: Any?): Builder {
            source = data
            return this
        }

        fun build(): ImageRequest = ImageRequest(context, source, crossfadeMillis, transformations)
    }

    override fun toString(): String = "ImageRequest(data=$data)"
}

/** Fades the image in over the default time (200 ms) when [enable] is true. */
fun ImageRequest.Builder.crossfade(enable: Boolean): ImageRequest.Builder {
    crossfadeMillis = if (enable) 200 else 0
    return this
}

fun ImageRequest.Builder.transformations(vararg transformations: Transformation): ImageRequest.Builder {
    this.transformations = transformations.toList()
    return this
}
