package unnamed

import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem

/** The asker of a rewarded (or rewarded interstitial) ad, as AdShowCoroutine names it. */
typealias AdShowHolder = AdSource
typealias RewardedInterstitialShowHolder = AdSource

/** What the ad's token is asked for (AdManager.fetchAdToken). */
typealias AdRequestHolder = AdTarget
typealias RewardedInterstitialRequestHolder = AdTarget

/** A rewarded interstitial's events go the same way as a rewarded ad's. */
typealias RewardedInterstitialEventForwarder = AdEventForwarder

/**
 * Told by the shown ad when the user earned its reward: marks [state] with the time and passes the
 * reward on to [manager]'s events. [kind] 1: rewarded ad, 2: rewarded interstitial.
 */
class RewardEarnedListener(
    private val manager: AdManager,
    private val state: AdFailureInfo,
    private val source: AdSource,
    private val adId: String?,
    private val kind: Int,
) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        state.rewardedAt = System.currentTimeMillis()
        AdManager.dispatch(manager, AdRewardEvent(source, adId, reward, kind))
    }
}
