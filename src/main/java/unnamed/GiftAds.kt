package unnamed

import kotlinx.coroutines.CoroutineScope

/** What the ad network tells about a shown ad: the network that served it and its ad unit. */
data class AdInfo(val networkName: String?, val adUnitId: String?)

/** The events of a rewarded ad while it is shown. */
interface AdRequestCallback {
    fun onRevenue(region: String, latitude: Double)

    fun onNotReady()

    fun onAdInfo(w: AdInfo)

    fun onClicked(region: String)

    fun onClosed(region: String)

    fun onShown(region: String)

    fun onFailed(code: String?, message: String?)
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

/** Shows the gifts' rewarded ad and claims the gift it earns. */
interface GiftAdController {
    /** Holds the analytics that the ad's events go to. */
    val trackerRef: TrackerRef

    /** Told when the ad starts or stops loading. */
    val onLoadingChanged: (Boolean) -> Unit

    /** Told when the ad is over. */
    val onFinished: () -> Unit

    val scope: CoroutineScope

    /** Claims the gift that the ad with this reward id earned. */
    suspend fun claim(rewardId: String)

    class TrackerRef(@JvmField val tracker: Any?)
}

/** Claims the earned gift, then ends the loading. */
class GiftClaimTask(
    private val controller: GiftAdController,
    private val rewardId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            controller.claim(rewardId)
        } finally {
            controller.onLoadingChanged.invoke(false)
        }
    }
}
