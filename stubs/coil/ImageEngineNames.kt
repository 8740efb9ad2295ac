// Stand-in for Coil 3's image-loader internals under the names AdShowCoroutine's image bodies use: the engine that
// runs a request (decoding nothing: the stand-in loader's placeholder image), the loader's memory cache, and the
// component callbacks that trim that cache under memory pressure.
package unnamed

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import coil3.PlaceholderImage
import java.lang.ref.WeakReference

typealias ImageLoadRequest = coil3.request.ImageRequest
typealias ImageOptions = ImageRequest2
typealias FetchedSource = SourceFetchResult

/** What a request's listener is told; the stand-in tells it nothing. */
interface ImageEventListener

/** A memory cache entry's key: the request's key and its extras. */
data class MemoryKey(val key: String, val extras: Map<String, String> = emptyMap())

/** Whether the placeholder shown while loading was already the cached image. */
data class CacheHint(val isCached: Boolean)

/** Whether a request may write its image to the memory cache. */
val CachePolicyKind.writeEnabled: Boolean get() = this == CachePolicyKind.ENABLED

/** Whether the image may be shared through the memory cache (the stand-in's images hold no pixels). */
fun coil3.Image.isCacheable(): Boolean = true

/** The image's size in bytes (4 per pixel); 0 when its size is unknown. */
val coil3.Image.size: Long get() = if (width > 0 && height > 0) width.toLong() * height * 4 else 0L

fun <K, V> Map<K, V>.toReadOnlyMap(): Map<K, V> = java.util.Collections.unmodifiableMap(LinkedHashMap(this))

/** What running a request gives: the image, whether it was sampled down, where it came from, its disk cache key. */
class ExecuteResult(
    @JvmField val image: coil3.Image,
    @JvmField val isSampled: Boolean,
    @JvmField val dataSource: DataOrigin,
    @JvmField val diskCacheKey: String?,
)

/** The decoders; the stand-in decodes no bytes and gives a placeholder of the requested size. */
class ImageComponents {
    fun decode(source: SourceFetchResult, options: ImageRequest2): ExecuteResult =
        ExecuteResult(PlaceholderImage(options.size.width, options.size.height), false, source.dataSource, options.diskCacheKey)
}

/** The memory cache's store: images by key, with their extras and sizes, up to [maxSize] bytes. */
class StrongCache(private val maxSize: Long) {
    /** A store of [maxSize] bytes beside [weakCache]. */
    @Suppress("UNUSED_PARAMETER")
    constructor(maxSize: Long, weakCache: WeakImageCache) : this(maxSize)

    private class Entry(val image: coil3.Image, val extras: Map<String, Any>, val size: Long)

    private val entries = LinkedHashMap<MemoryKey, Entry>(0, 0.75f, true)
    private var total = 0L

    fun set(key: MemoryKey, image: coil3.Image, extras: Map<String, Any>, size: Long) {
        entries.remove(key)?.let { total -= it.size }
        if (size > maxSize) return
        entries[key] = Entry(image, extras, size)
        total += size
        trimTo(maxSize)
    }

    fun get(key: MemoryKey): coil3.Image? = entries[key]?.image

    fun trimTo(limit: Long) {
        val iterator = entries.values.iterator()
        while (total > limit && iterator.hasNext()) {
            total -= iterator.next().size
            iterator.remove()
        }
    }
}

/**
 * The memory cache's weak store ([kind]: the caller's tag; [cleanupInterval]: writes between sweeps of cleared
 * references). The stand-in's strong store keeps what it holds, so the weak store is never filled.
 */
@Suppress("UNUSED_PARAMETER")
class WeakImageCache(kind: Byte, cleanupInterval: Int)

typealias LockedTimestampClock = WeakImageCache
typealias LimitHolder = StrongCache

/** The loader's memory cache: its store and the lock its callers hold (and the weak store beside it, if any). */
class MemoryCache(@JvmField val cache: StrongCache, @JvmField val weakCache: WeakImageCache?) {
    constructor(maxSize: Long) : this(StrongCache(maxSize), null)

    @JvmField val lock = Any()

    fun clear() = synchronized(lock) { cache.trimTo(0L) }

    fun trimToHalf(maxSize: Long) = synchronized(lock) { cache.trimTo(maxSize / 2) }
}

/** The loader's settings: the application context. */
class LoaderOptions(@JvmField val context: Context)

/** A running image loader: its settings, its memory cache and the stand-in loader that answers requests. */
class LoaderInstance(@JvmField val options: LoaderOptions, private val memoryCache: MemoryCache?) {
    @JvmField val loader = coil3.ImageLoader(options.context)

    fun memoryCache(): MemoryCache? = memoryCache
}

/** Trims the loader's memory cache when the system is short of memory. */
class MemoryPressureCallbacks(private val loaderRef: WeakReference<LoaderInstance>) : ComponentCallbacks2 {
    override fun onTrimMemory(level: Int) {
        val cache = loaderRef.get()?.memoryCache() ?: return
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) cache.clear() else cache.trimToHalf(Long.MAX_VALUE)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("Deprecated in Android")
    override fun onLowMemory() = onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
}

/** The loader's system callbacks; [application] is set once they are registered with it. */
class SystemCallbacks(loader: LoaderInstance) {
    @JvmField val imageLoaderRef = WeakReference(loader)
    @JvmField var application: Context? = null
    @JvmField val componentCallbacks = MemoryPressureCallbacks(imageLoaderRef)
    private var shutdown = false

    /** Unregisters the callbacks (once). */
    fun shutdown() {
        if (shutdown) return
        shutdown = true
        application?.unregisterComponentCallbacks(componentCallbacks)
        application = null
    }
}

/** Where the engine writes results to the memory cache. */
class MemoryCacheService(@JvmField val imageLoader: LoaderInstance)

/** Runs image requests for [loader]. */
class ImageEngine(loader: LoaderInstance) {
    @JvmField val systemCallbacks = SystemCallbacks(loader)
    @JvmField val memoryCacheService = MemoryCacheService(loader)
    private val loaderRef = WeakReference(loader)

    /** Runs [request] through the stand-in loader, whose image is its placeholder. */
    suspend fun execute(request: ImageLoadRequest, mappedData: Any?, options: ImageOptions, eventListener: ImageEventListener): ExecuteResult {
        val image = loaderRef.get()?.loader?.execute(request)?.image ?: PlaceholderImage(options.size.width, options.size.height)
        return ExecuteResult(image, false, DataOrigin.MEMORY, options.diskCacheKey)
    }

    /** Decodes a fetched source with the [components]' decoder. */
    suspend fun decode(
        fetchResult: FetchedSource,
        components: ImageComponents,
        request: ImageLoadRequest,
        mappedData: Any?,
        options: ImageOptions,
        eventListener: ImageEventListener,
    ): ExecuteResult = components.decode(fetchResult, options)
}
