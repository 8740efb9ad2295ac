package unnamed

import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem

/**
 * Whoever asks for a rewarded ad (showRewardedAd in AdShowCoroutine): told when ads may not be
 * requested, when no token or ad could be had, and when a fresh ad loaded (the network that
 * answered and its load time in seconds). The shown ad's events name it as their source.
 */
interface AdSource {
    fun onAdsUnavailable()

    fun onFailed(code: String?, message: String?)

    fun onAdLoaded(networkName: String?, latencySeconds: Double)

    /** The shown ad's events, as AdManager.dispatch hands them on ([adId]: the network that served it). */
    fun onAdShown(adId: String?) {}

    fun onAdClicked(adId: String?) {}

    fun onRewardEarned(adId: String?) {}

    fun onAdPaid(value: AdValueInfo) {}

    /** The ad was dismissed; [adToken] claims its reward when [rewarded]. */
    fun onAdDismissed(adToken: String, rewarded: Boolean) {}
}

/** Tells the event's source what happened to its ad; [paidValue] builds what a seen ad earned. */
internal fun AdEvent.deliver(paidValue: (AdValue, String?) -> AdValueInfo) = when (this) {
    is SimpleAdEvent -> if (kind == 0) source.onAdClicked(adId) else source.onAdShown(adId)
    is AdRewardEvent -> source.onRewardEarned(adId)
    is AdLoadFailureEvent -> source.onAdDismissed(message.orEmpty(), failure.rewardedAt != 0L)
    is AdImpressionEvent -> source.onAdPaid(paidValue(value, adId))
    is AdErrorEvent -> source.onFailed(error.code.toString(), error.message)
}

/** A shown ad's reward state: 0 until the reward is earned, then the time (ms) it was earned. */
class AdFailureInfo(initial: Long) {
    @Volatile
    var rewardedAt: Long = initial
}

/** The user earned [reward] of the shown ad; [kind] 1: rewarded ad, 2: rewarded interstitial. */
data class AdRewardEvent(override val source: AdSource, val adId: String?, val reward: RewardItem, val kind: Int) : AdEvent

/** What happened to a shown ad, as AdManager passes it on (AdManager.events). */
sealed interface AdEvent {
    val source: AdSource
}

/** kind 0: the ad was clicked; 1: it was loaded. [adId] is the ad network that answered, if known. */
data class SimpleAdEvent(override val source: AdSource, val adId: String?, val kind: Int) : AdEvent

/** The ad was dismissed: [failure] holds whether its reward was earned, [message] the ad token to claim it with. */
data class AdLoadFailureEvent(override val source: AdSource, val failure: AdFailureInfo, val message: String?) : AdEvent

/** The ad was seen, earning [value]. */
data class AdImpressionEvent(override val source: AdSource, val adId: String?, val value: AdValue, val kind: Int) : AdEvent

/** The ad failed while shown; [manager] is the one that showed it. */
data class AdErrorEvent(
    override val source: AdSource,
    val manager: AdManager,
    val error: AdError,
    val adId: String?,
    val kind: Int,
) : AdEvent
