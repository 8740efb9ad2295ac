// Stand-in for Coil 3's image request: what to load (data), with crossfade and transformations; the target told of the load, the size, scale and precision asked for (null when left to the loader's defaults: [defined] tells which were set), and the contexts the loading stages run in.
package coil3.request

import android.content.Context
import coil3.transform.Transformation

class ImageRequest private constructor(
    @JvmField val context: Context,
    val data: Any?,
    val crossfadeMillis: Int,
    val transformations: List<Transformation>,
    val target: Target?,
    /** The options set on the request itself. */
    val defined: Defined,
    val interceptorContext: kotlin.coroutines.CoroutineContext?,
    val fetcherContext: kotlin.coroutines.CoroutineContext?,
    val decoderContext: kotlin.coroutines.CoroutineContext?,
) {
    /** The resolved scale and precision (defaults where the request set none), file system, cache policies and extras. */
    @JvmField val scale: Scale = defined.scale ?: Scale.FIT
    @JvmField val precision: Precision = defined.precision ?: Precision.INEXACT
    @JvmField val fileSystem: okio.FileSystem = okio.FileSystem.SYSTEM
    @JvmField val memoryCachePolicy: unnamed.CachePolicyKind = unnamed.CachePolicyKind.ENABLED
    @JvmField val diskCachePolicy: unnamed.CachePolicyKind = unnamed.CachePolicyKind.ENABLED
    @JvmField val networkCachePolicy: unnamed.CachePolicyKind = unnamed.CachePolicyKind.ENABLED
    @JvmField val defaults: unnamed.RequestDefaults = unnamed.RequestDefaults.DEFAULT
    @JvmField val extras: unnamed.Extras = unnamed.Extras.EMPTY

    /** What is told of a load: its start (with the placeholder, if any), its success and its error. */
    interface Target {
        fun onStart(placeholder: coil3.Image?) {}
        fun onSuccess(result: coil3.Image) {}
        fun onError(error: coil3.Image?) {}
    }

    /** The size resolver, scale and precision set on the request (null where not set). */
    class Defined(val sizeResolver: Any?, val scale: Scale?, val precision: Precision?)

    /** How the image is fitted to the size asked for. */
    enum class Scale { FILL, FIT }

    /** Whether the image must be exactly the size asked for. */
    enum class Precision { EXACT, INEXACT }

    class Builder(private val context: Context) {
        /** What to load: a URL, a resource... */
        var source: Any? = null
        internal var crossfadeMillis = 0
        internal var transformations: List<Transformation> = emptyList()
        var target: Target? = null
        var sizeResolver: Any? = null
        var scale: Scale? = null
        var precision: Precision? = null
        var interceptorContext: kotlin.coroutines.CoroutineContext? = null
        var fetcherContext: kotlin.coroutines.CoroutineContext? = null
        var decoderContext: kotlin.coroutines.CoroutineContext? = null

        /** A builder that starts from everything [request] holds. */
        constructor(request: ImageRequest) : this(request.context) {
            source = request.data
            crossfadeMillis = request.crossfadeMillis
            transformations = request.transformations
            target = request.target
            sizeResolver = request.defined.sizeResolver
            scale = request.defined.scale
            precision = request.defined.precision
            interceptorContext = request.interceptorContext
            fetcherContext = request.fetcherContext
            decoderContext = request.decoderContext
        }

        fun data(data: Any?): Builder {
            source = data
            return this
        }

        fun build(): ImageRequest = ImageRequest(
            context, source, crossfadeMillis, transformations, target,
            Defined(sizeResolver, scale, precision), interceptorContext, fetcherContext, decoderContext,
        )
    }

    companion object {
        /** A builder that starts from everything [request] holds. */
        @JvmStatic
        fun newBuilder(request: ImageRequest): Builder = Builder(request)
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
