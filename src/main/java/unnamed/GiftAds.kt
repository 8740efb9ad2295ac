package unnamed

import kotlinx.coroutines.CoroutineScope

/** What a shown ad earned (AdManager.buildAdValue). */
typealias AdInfo = AdValueInfo

/** The events of a rewarded ad (its [PlayerAdListener] events under the gifts' names). */
interface AdRequestCallback : PlayerAdListener, HubCallback {
    fun onRevenue(region: String, latitude: Double)

    fun onNotReady()

    fun onAdInfo(w: AdInfo)

    fun onClicked(region: String)

    fun onClosed(region: String)

    fun onShown(region: String)

    override fun onPlayerValue(name: String, value: Double) = onRevenue(name, value)
    override fun onPlayerAd(ad: AdInfo) = onAdInfo(ad)
    override fun onPlayerStatus(message: String) = onClicked(message)
    override fun onPlayerMessage(message: String) = onClosed(message)
    override fun onPlayerNotice(message: String) = onShown(message)
    override fun onPlayerCompleted(id: String, success: Boolean) = onLoadResult(id, success)
    override fun onPlayerDismissed() = onNotReady()
}

/** The answer to a rewarded ad: the reward's id, and whether it was earned. */
interface HubCallback {
    fun onLoadResult(s: String, z: Boolean)
}

/** The ad events that analytics records, under a placement ("gifts", ...). */
interface AnalyticsBridge {
    /** What the crash reporter's startup hands its settings to. */
    val controller: Any?

    fun logRevenue(placement: String, region: String, value: Double)

    fun logAdInfo(placement: String, info: AdInfo)

    fun logClicked(placement: String, region: String)

    fun logClosed(placement: String, region: String)

    fun logShown(placement: String, region: String)

    fun logFailure(placement: String, code: String?, message: String?)
}

/** Shows the gifts' rewarded ad and claims the coins it earns: the gifts screen's ad button. */
typealias GiftAdController = GiftAdButton

/** Holds the analytics that an ad's events go to. */
class TrackerRef(@JvmField val tracker: Any?)

/** The gifts' ad analytics ([AnalyticsBridge]) on the app's analytics logger. */
class GiftAdAnalytics(private val logger: AnalyticsLogger) : AnalyticsBridge {
    override val controller: Any? get() = null
    override fun logRevenue(placement: String, region: String, value: Double) = logger.logValue(placement, region, value)
    override fun logAdInfo(placement: String, info: AdInfo) = logger.logAd(placement, info)
    override fun logClicked(placement: String, region: String) = logger.logStatus(placement, region)
    override fun logClosed(placement: String, region: String) = logger.logMessage(placement, region)
    override fun logShown(placement: String, region: String) = logger.logNotice(placement, region)
    override fun logFailure(placement: String, code: String?, message: String?) = logger.logFailure(placement, code, message)
}

/** Claims the earned gift (a failed claim shows the gifts screen's error), then ends the loading. */
class GiftClaimTask(
    private val controller: GiftAdController,
    private val rewardId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            controller.claim(rewardId)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            controller.onFinished()
        } finally {
            controller.onLoadingChanged.invoke(false)
        }
    }
}
