/*
 * Builds network image fetches for http and https URIs and returns null for every other scheme;
 * the check is case-sensitive, so "HTTP" also gets null. The call factory, disk cache and options
 * are lazy references made once per factory and handed to every NetworkFetch. The connectivity
 * value is computed from the first request's context and then reused by all later fetches. Each
 * fetch gets its own lazy wrapper around the image loader.
 */
package unnamed

class HttpFetcherFactory(clientFactory: IndexedFactory) : Fetcher {
    @JvmField
    val callFactory: LazyRef = LazyUtils.create(clientFactory)
    @JvmField
    val diskCache: LazyRef = LazyUtils.create(IndexedFactory(16))
    @JvmField
    val cacheDirectory: ParameterLazy = ParameterLazy(6, false)

    init {
        cacheDirectory.target = ContextInitializer.INSTANCE
        cacheDirectory.value = LazySentinel.UNINITIALIZED
    }

    @JvmField
    val options: LazyRef = LazyUtils.create(IndexedFactory(17))

    override fun create(
        data: Any,
        imageOptions: ImageOptions,
        imageLoader: ImageLoaderRef
    ): ImageFetch? {
        // Data that is not a UriData fails this cast with ClassCastException before the scheme is
        // checked.
        val uri = (data as UriData)
        return if (uri.scheme == "http" || uri.scheme == "https") {
            val url = uri.text
            val client = callFactory
            val loaderLazy = LazyUtils.create(DisposableCallback(imageLoader, 26))
            val cacheLazy = diskCache
            val holder = cacheDirectory
            val context = imageOptions.context
            var checker = holder.value
            val uninitialized = LazySentinel.UNINITIALIZED
            // The holder's initializer runs once with the context; later calls reuse its value.
            if (checker === uninitialized) {
                // Re-reading under the lock stops two racing first calls from both running the
                // initializer; clearing target afterwards releases the initializer once its result
                // is stored.
                synchronized(holder) {
                    checker = holder.value
                    if (checker === uninitialized) {
                        @Suppress("UNCHECKED_CAST")
                        val initializer = holder.target as Function1<Any?, Any?>
                        checker = initializer.invoke(context)
                        holder.value = checker
                        holder.target = null
                    }
                }
            }
            val connectivity = InitializedLazy(checker)
            val concurrency = options
            NetworkFetch(url, imageOptions, client, loaderLazy, cacheLazy, connectivity, concurrency)
        } else null
    }
}
