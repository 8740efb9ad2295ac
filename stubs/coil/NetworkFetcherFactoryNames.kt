// Stand-in for Coil 3's network fetcher factory parts under the names HttpFetcherFactory uses: the fetcher
// factory and fetcher types, the uri it is given, the lazies of the network client, cache strategy and request
// strategy, the connectivity checker made once per context, and the network fetcher it makes (which holds what
// it was made with; the stand-in loader fetches nothing).
package unnamed

import android.content.Context

/** Makes a fetcher for data it can fetch, or null. */
interface Fetcher {
    fun create(data: Any, imageOptions: ImageOptions, imageLoader: ImageLoaderRef): ImageFetch?
}

/** A fetch of one piece of data. */
interface ImageFetch

/** The image loader as a fetcher factory is given it: its holder of the disk cache (see DisposableCallback kind 26). */
typealias ImageLoaderRef = LazyStateHolder

/** A uri: its text and the scheme before its first ':' (null when it has none). */
class UriData(@JvmField val text: String) {
    val scheme: String?
        get() = text.indexOf(':').let { if (it <= 0) null else text.substring(0, it) }

    override fun toString() = text
}

/** The network fetcher's factories by kind: 16 its cache strategy, 17 its request strategy. */
class IndexedFactory(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        16 -> DefaultCacheStrategy
        17 -> UncoordinatedRequests
        else -> throw IllegalArgumentException("No network fetcher factory of kind $kind")
    }
}

/** Reads and writes the disk cache for every network response. */
object DefaultCacheStrategy

/** Lets requests for the same url run side by side. */
object UncoordinatedRequests

/** A lazy of one parameter: [target] makes the value from the parameter once; [value] is UNINITIALIZED until then ([kind], [flag]: the caller's tags). */
@Suppress("UNUSED_PARAMETER")
class ParameterLazy(kind: Int, flag: Boolean) {
    @JvmField var target: Any? = null
    @JvmField var value: Any? = LazySentinel.UNINITIALIZED
}

/** Whether the network is reachable, for a context. */
class ConnectivityChecker(@JvmField val context: Context)

/** Makes the connectivity checker of a context. */
class ContextInitializer private constructor() : (Any?) -> Any? {
    override fun invoke(context: Any?): Any? = ConnectivityChecker(context as Context)

    companion object {
        @JvmField val INSTANCE = ContextInitializer()
    }
}

/** The network fetch of [url]: its options, network client, image loader, cache strategy, connectivity checker and request strategy. */
class NetworkFetch(
    @JvmField val url: String,
    @JvmField val options: ImageOptions,
    @JvmField val networkClient: Lazy<*>,
    @JvmField val imageLoader: Lazy<*>,
    @JvmField val cacheStrategy: Lazy<*>,
    @JvmField val connectivityChecker: Lazy<*>,
    @JvmField val concurrentRequestStrategy: Lazy<*>,
) : ImageFetch
