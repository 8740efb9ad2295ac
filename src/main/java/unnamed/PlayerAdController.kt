package unnamed

import kotlinx.coroutines.CoroutineScope

/** The logger as the ad player's callbacks (VariantHolder2) take it. */
typealias EventLogger = AnalyticsLogger

fun AnalyticsLogger.logValue(screenName: String, name: String, value: Double) =
    log("ad_loaded", screenName, mapOf("network" to name, "latency" to value))

fun AnalyticsLogger.logAd(screenName: String, ad: AdInfo) =
    log("ad_paid", screenName, mapOf("value" to ad.value, "ad_unit_id" to ad.adUnitId, "currency" to ad.currencyCode, "precision" to ad.precisionType))

fun AnalyticsLogger.logStatus(screenName: String, message: String) =
    log("ad_clicked", screenName, mapOf("network" to message))

fun AnalyticsLogger.logMessage(screenName: String, message: String) =
    log("ad_rewarded", screenName, mapOf("network" to message))

fun AnalyticsLogger.logNotice(screenName: String, message: String) =
    log("ad_shown", screenName, mapOf("network" to message))

fun AnalyticsLogger.logFailure(screenName: String, code: String?, message: String?) =
    log("ad_failed", screenName, mapOf("code" to code, "message" to message))

/**
 * What AdManager.fetchAd tells the asker about the rewarded ad it shows (its [AdSource] events under
 * the player's names): the network that loaded it with its load time, its paid value, the network's
 * name when it was clicked, earned its reward or was shown, at its dismissal the ad token with whether
 * the reward was earned ([onPlayerCompleted]), a failure, or that ads may not be requested now
 * ([onPlayerDismissed]). No activity to show it in counts as a failure without code or message.
 */
interface PlayerAdListener : Callback2, AdSource {
    fun onPlayerValue(name: String, value: Double)
    fun onPlayerAd(ad: AdInfo)
    fun onPlayerStatus(message: String)
    fun onPlayerCompleted(id: String, success: Boolean)
    fun onPlayerMessage(message: String)
    fun onPlayerNotice(message: String)
    override fun onFailed(code: String?, message: String?)
    fun onPlayerDismissed()

    override fun onAdUnavailable() = onFailed(null, null)

    override fun onAdsUnavailable() = onPlayerDismissed()
    override fun onAdLoaded(networkName: String?, latencySeconds: Double) = onPlayerValue(networkName ?: "unknown", latencySeconds)
    override fun onAdPaid(value: AdValueInfo) = onPlayerAd(value)
    override fun onAdClicked(adId: String?) = onPlayerStatus(adId ?: "unknown")
    override fun onRewardEarned(adId: String?) = onPlayerMessage(adId ?: "unknown")
    override fun onAdShown(adId: String?) = onPlayerNotice(adId ?: "unknown")
    override fun onAdDismissed(adToken: String, rewarded: Boolean) = onPlayerCompleted(adToken, rewarded)
}

/** The ad as the gifts' callbacks name it. */
typealias GiftProduct = AdInfo

/** [PlayerAdListener] under the names that the gifts' ad callbacks (AnalyticsEventBridge) use. */
interface GiftPurchaseListener : PlayerAdListener {
    fun onPurchaseCompleted(productId: String, price: Double)
    fun onProductDetails(product: GiftProduct)
    fun onPurchaseStarted(productId: String)
    fun onPurchaseVerified(productId: String, verified: Boolean)
    fun onPurchaseCanceled(productId: String)
    fun onPurchasePending(productId: String)
    fun onDismissed()

    override fun onPlayerValue(name: String, value: Double) = onPurchaseCompleted(name, value)
    override fun onPlayerAd(ad: AdInfo) = onProductDetails(ad)
    override fun onPlayerStatus(message: String) = onPurchaseStarted(message)
    override fun onPlayerCompleted(id: String, success: Boolean) = onPurchaseVerified(id, success)
    override fun onPlayerMessage(message: String) = onPurchaseCanceled(message)
    override fun onPlayerNotice(message: String) = onPurchasePending(message)
    override fun onPlayerDismissed() = onDismissed()
}

/** The gifts' daily check-in, as its ad callbacks take it. */
typealias GiftPurchaseController = PlayerTrackViewModel

/** A screen's tracker, as the gifts' ad callbacks log through it. */
typealias GiftEventTracker = AnalyticsTracker

fun AnalyticsTracker.logPurchaseCompleted(screenName: String, productId: String, price: Double) = logger.logValue(screenName, productId, price)
fun AnalyticsTracker.logProductDetails(screenName: String, product: GiftProduct) = logger.logAd(screenName, product)
fun AnalyticsTracker.logPurchaseStarted(screenName: String, productId: String) = logger.logStatus(screenName, productId)
fun AnalyticsTracker.logPurchaseCanceled(screenName: String, productId: String) = logger.logMessage(screenName, productId)
fun AnalyticsTracker.logPurchasePending(screenName: String, productId: String) = logger.logNotice(screenName, productId)
fun AnalyticsTracker.logPurchaseFailed(screenName: String, code: String?, message: String?) = logger.logFailure(screenName, code, message)

/**
 * The paywall's ad-unlock component: a rewarded ad of [adManager] (the test unit while
 * [debugFlags] ask for test ads) unlocks [episode]. [setLoading] tells the host while an ad is on
 * its way; a watched ad is reported through [api] and its result handed to [onUnlocked];
 * [onClosed] closes the offer. Its state says whether the last ad failed.
 */
class PlayerAdController(
    @JvmField val episode: AdUnlockEpisode,
    @JvmField val setLoading: (Boolean) -> Unit,
    @JvmField val onUnlocked: (EpisodeAdResult) -> Unit,
    @JvmField val onClosed: () -> Unit,
    @JvmField val api: DemandApi,
    @JvmField val adManager: AdManager,
    @JvmField val debugFlags: DebugFlagStore,
    @JvmField val analytics: AnalyticsTracker,
    config: Any? = null,
) : KeyedComponent<AdUnlockState>(AdUnlockState(config, false)) {
    /**
     * As the episode paywall makes it (PaywallViewModel): for [movie] with the paywall's ad
     * [config]; [setLoading] is the episode's toggleLoading, and closing the offer asks the
     * episode's access again ([retry]).
     */
    constructor(
        movie: SeriesInfo,
        config: AdConfig?,
        retry: CallbackFunctionRef,
        onUnlocked: (EpisodeAdResult) -> Unit,
        setLoading: ReceiverDispatcher,
        api: DemandApi,
        adManager: AdManager,
        debugFlags: DebugFlagStore,
        analytics: AnalyticsTracker,
    ) : this(AdUnlockEpisode(movie.id), { loading -> setLoading.invoke(loading) }, onUnlocked, { retry.invoke() }, api, adManager, debugFlags, analytics, config)

    /** The ad player's name for [setLoading]: false once the ad is gone. */
    val availabilityCallback: (Boolean) -> Unit
        get() = setLoading
}

/** The movie whose episode an ad unlocks (the ad request names it). */
class AdUnlockEpisode(@JvmField val movieId: String)

/** The ad-unlock component's state: the ad offer it shows, and whether the last ad failed. */
data class AdUnlockState(@JvmField val config: Any?, @JvmField val isFailed: Boolean) {
    companion object {
        /** The copy as Java callers make it: each bit of [mask] keeps that field of [state] (1 config, 2 isFailed). */
        @JvmStatic
        fun copy(state: AdUnlockState, config: Any?, isFailed: Boolean, mask: Int): AdUnlockState =
            AdUnlockState(if (mask and 1 != 0) state.config else config, if (mask and 2 != 0) state.isFailed else isFailed)
    }
}

/** After a watched ad ([adId]): reports it, hands on the unlock, and ends the loading. */
class AdLaunchTask(
    private val controller: PlayerAdController,
    private val adId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            controller.onUnlocked(controller.api.reportEpisodeAdWatched(mapOf("ad_token" to adId)))
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            controller.stateHolder.reduce { it.copy(isFailed = true) }
        } finally {
            controller.setLoading(false)
        }
    }
}
