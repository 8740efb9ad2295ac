/*
 * Shows rewarded and rewarded-interstitial ads, completes image requests by writing results to a
 * memory cache, runs blocks under a priority-ordered mutation guard, and turns content-observer
 * signals into a flow of a global setting. Both ad functions follow the same order: availability
 * check, token fetch, preloaded-or-fresh ad, then event callback and show. Each ad function shares
 * one AdFailureInfo between its event forwarder and its reward listener. The two mutation
 * functions first claim the guard's current-mutation slot, then hold its mutex while the block
 * runs, then clear the slot only if it still holds their own mutation.
 */
package unnamed

import ads_mobile_sdk.af2
import ads_mobile_sdk.bf2
import ads_mobile_sdk.fb0
import ads_mobile_sdk.ft2
import ads_mobile_sdk.gt0
import ads_mobile_sdk.le1
import ads_mobile_sdk.nd3
import ads_mobile_sdk.ns2
import ads_mobile_sdk.qg2
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking

/**
 * Each failure is reported through ad and ends the function before anything is shown; onAdLoaded
 * fires only for a freshly loaded ad, not for a preloaded one.
 */
suspend fun showRewardedAd(
    adManager: AdManager,
    activity: Activity,
    ad: AdShowHolder,
    request: AdRequestHolder,
    adUnitId: String
) {
    if (!adManager.checkCanRequestAds(activity)) {
        ad.onAdsUnavailable()
        return
    }

    // getOrElse returns from showRewardedAd itself, so a token failure reports onFailed with no
    // message and skips loading entirely.
    val adToken = adManager.fetchAdToken(request).getOrElse {
        ad.onFailed(null, null)
        return
    }

    // A preloaded ad is used when available; otherwise a new one is loaded.
    if (gt0.b) {
        error("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
    }
    val adLoader = (gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0)
        .P0.get() as qg2
    // runBlocking blocks the calling thread until the lookup finishes, even inside this suspend
    // function; a null result means no preloaded ad, so a fresh load follows.
    val preloaded = runBlocking(
        nd3(),
        af2(adLoader, adUnitId, null) as suspend CoroutineScope.() -> Any?
    ) as le1?
    val polledAd = if (preloaded != null) ns2(preloaded) else null

    // Unlike the token failure, a load failure passes the exception's message to onFailed.
    val loadedAd = polledAd ?: adManager.loadRewardedAd(adUnitId).getOrElse {
        ad.onFailed(null, it.message)
        return
    }

    val responding = loadedAd.responseInfo.loadedAdapterResponseInfo
    val networkName = responding?.adSourceName
    // Converts milliseconds to seconds, so 1500 ms becomes 1.5; without adapter info the latency
    // is 0.0.
    val latencyCall = if (responding != null) responding.latencyMillis / 1000.0 else 0.0
    // The event forwarder and the reward listener both receive this one instance, so they share
    // its state.
    val adLocker = AdFailureInfo(0)

    if (polledAd == null) {
        ad.onAdLoaded(networkName, latencyCall)
    }

    // The callback is attached before show so that events raised during showing reach the
    // forwarder.
    loadedAd.setAdEventCallback(
        AdEventForwarder(adManager, ad, networkName, adLocker, adToken)
    )

    // The listener's last argument is 1 here and 2 in the rewarded-interstitial path, the only
    // constructor difference between the two.
    loadedAd.show(
        activity, RewardEarnedListener(adManager, adLocker, ad, networkName, 1)
    )
}

suspend fun showRewardedInterstitialAd(
    adManager: AdManager,
    activity: Activity,
    ad: RewardedInterstitialShowHolder,
    request: RewardedInterstitialRequestHolder,
    adUnitId: String
) {
    if (!adManager.checkCanRequestAds(activity)) {
        ad.onAdsUnavailable()
        return
    }

    val adToken = adManager.fetchRewardedInterstitialAdToken(request).getOrElse {
        ad.onFailed(null, null)
        return
    }

    // A preloaded ad is used when available; otherwise a new one is loaded.
    if (gt0.b) {
        error("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
    }
    val adLoader = (gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0)
        .P0.get() as qg2
    // This lookup runs in EmptyCoroutineContext, whereas the rewarded path passes nd3().
    val preloaded = runBlocking(
        EmptyCoroutineContext,
        bf2(adLoader, adUnitId, null) as suspend CoroutineScope.() -> Any?
    ) as le1?
    val polledAd = if (preloaded != null) ft2(preloaded) else null

    val loadedAd = polledAd ?: adManager.loadRewardedInterstitialAd(adUnitId).getOrElse {
        ad.onFailed(null, it.message)
        return
    }

    val responding = loadedAd.responseInfo.loadedAdapterResponseInfo

    val networkName = responding?.adSourceName
    val latencyCall = if (responding != null) responding.latencyMillis / 1000.0 else 0.0
    val adLocker = AdFailureInfo(0)

    if (polledAd == null) {
        ad.onAdLoaded(networkName, latencyCall)
    }

    loadedAd.setAdEventCallback(
        RewardedInterstitialEventForwarder(adManager, ad, networkName, adLocker, adToken)
    )

    loadedAd.show(
        activity, RewardEarnedListener(adManager, adLocker, ad, networkName, 2)
    )
}

/**
 * Passes each Ref's element as it stands at call time, so the decoder sees the caller's most
 * recent assignment.
 */
suspend fun decodeImage(
    engine: ImageEngine,
    fetchResult: Ref.ObjectRef<FetchedSource>,
    components: Ref.ObjectRef<ImageComponents>,
    request: ImageLoadRequest,
    mappedData: Any?,
    options: Ref.ObjectRef<ImageOptions>,
    eventListener: ImageEventListener
) = engine.decode(
    fetchResult.element,
    components.element,
    request,
    mappedData,
    options.element,
    eventListener
)

/**
 * Executes the request, then ties memory callbacks to the loader's lifetime, then optionally
 * caches the image; the result reports a memory key only if the image was actually stored.
 */
suspend fun executeImageRequest(
    engine: ImageEngine,
    request: ImageLoadRequest,
    mappedData: Any?,
    options: ImageOptions,
    eventListener: ImageEventListener,
    memoryKey: MemoryKey?,
    cacheHint: CacheHint?
): SuccessfulResult {
    val result = engine.execute(request, mappedData, options, eventListener)

    // Registers the memory pressure callbacks once, or shuts them down when the loader is gone.
    val callbacks = engine.systemCallbacks
    // Locking on callbacks and checking application for null lets concurrent requests register the
    // component callbacks just once.
    synchronized(callbacks) {
        val loader = (callbacks.imageLoaderRef as WeakReference<*>).get() as LoaderInstance?
        if (loader != null) {
            if (callbacks.application as Context? == null) {
                val context = loader.options.context
                callbacks.application = context
                context.registerComponentCallbacks(callbacks.componentCallbacks as MemoryPressureCallbacks)
            }
        } else {
            // When the weak reference has been cleared, the callbacks are shut down instead of
            // registered.
            callbacks.shutdown()
        }
    }

    val cacheService = engine.memoryCacheService
    var cached = false
    // All three conditions are required; if any fails, or the loader has no memory cache, cached
    // stays false.
    if (memoryKey != null && request.memoryCachePolicy.writeEnabled && result.image.isCacheable()) {
        val memoryCache = (cacheService.imageLoader as LoaderInstance).memoryCache()
        if (memoryCache != null) {
            // The disk cache key is stored only when non-null, while the sampled flag is always
            // stored.
            val extras = LinkedHashMap<String, Any>()
            extras["coil#is_sampled"] = result.isSampled
            val diskCacheKey = result.diskCacheKey
            if (diskCacheKey != null) {
                extras["coil#disk_cache_key"] = diskCacheKey
            }
            val image = result.image
            val cachedExtras = extras.toReadOnlyMap()
            synchronized(memoryCache.lock) {
                val size = image.size
                // A negative size throws IllegalStateException before set, leaving the cache
                // unchanged.
                check(size >= 0L) { "Image size must be non-negative: $size" }
                memoryCache.cache.set(memoryKey, image, cachedExtras, size)
            }
            cached = true
        }
    }

    // The final flag is true only when a cache hint exists and marks the result as cached.
    return SuccessfulResult(
        result.image,
        request,
        result.dataSource,
        if (cached) memoryKey else null,
        result.diskCacheKey,
        result.isSampled,
        cacheHint != null && cacheHint.isCached
    )
}

/**
 * A new mutation is rejected only when its priority is strictly lower than the running one's;
 * equal or higher priority replaces it and cancels its job. A missing Job in the context fails the
 * !! with a NullPointerException.
 */
suspend fun <R> CoroutineScope.mutateWithPriority(
    priority: MutationPriority,
    guard: MutationMutex,
    block: suspend () -> R
): R {
    val mutation = Mutation(priority, this.coroutineContext[Job]!!)
    val current = guard.currentMutation
    // Replaces the running mutation unless it has a higher priority, cancelling the replaced one.
    while (true) {
        val previous = current.get()
        if (previous != null && mutation.priority < previous.priority) {
            throw CancellationException("Current mutation had a higher priority")
        }
        // compareAndSet retries when another caller changed the slot between get and set, so
        // exactly one of two racing claims wins each round.
        if (current.compareAndSet(previous, mutation)) {
            if (previous != null) {
                previous.job.cancel(null)
            }
            break
        }
    }

    val lock = guard.mutex
    // The mutex is taken after claiming, so this block waits until the cancelled previous block
    // has left its own finally steps.
    lock.lock()
    try {
        try {
            return block()
        } finally {
            // The slot is cleared only while it still holds this mutation; a newer mutation that
            // replaced it is left in place.
            while (!guard.currentMutation.compareAndSet(mutation, null) &&
                guard.currentMutation.get() === mutation
            ) {
            }
        }
    } finally {
        // The outer finally releases the mutex even when the block throws or is cancelled.
        lock.unlock(null)
    }
}

/**
 * Claiming the slot is done by guard.claim before the mutex is taken; release follows the same
 * steps as mutateWithPriority.
 */
suspend fun <R> CoroutineScope.mutateCancellingPrevious(
    priority: MutationPriority,
    guard: CancellingMutationMutex,
    block: suspend () -> R
): R {
    val mutation = CancellingMutation(priority, this.coroutineContext[Job]!!)
    guard.claim(mutation)

    val lock = guard.mutex
    lock.lock()
    try {
        try {
            return block()
        } finally {
            while (!guard.currentMutation.compareAndSet(mutation, null) &&
                guard.currentMutation.get() === mutation
            ) {
            }
        }
    } finally {
        lock.unlock(null)
    }
}

// Emits the current animator duration scale each time the observer signals a change.
suspend fun FlowCollector<Float>.observeResources(
    resolver: ContentResolver,
    uri: Uri,
    observer: ContentObserver,
    changes: ReceiveChannel<*>,
    context: Context
) {
    // The observer watches only the exact uri, since descendant notifications are off, and the
    // finally unregisters it even on cancellation or error.
    resolver.registerContentObserver(uri, false, observer)
    try {
        // The loop ends when the channel closes; each received element triggers one read and one
        // emission, and the element itself is unused.
        for (ignored in changes) {
            // When the setting is absent, the default 1.0F is emitted.
            val scale = Settings.Global.getFloat(
                context.contentResolver,
                "animator_duration_scale",
                1.0F,
            )
            emit(scale)
        }
    } finally {
        resolver.unregisterContentObserver(observer)
    }
}
