// Stand-in for the Google Mobile Ads (next-gen) SDK: a loaded full-screen ad that, when shown, shows nothing and
// reports shown, impression, paid, reward earned and dismissed, in that order, once.
package com.google.android.libraries.ads.mobile.sdk.common

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import unnamed.AdError
import unnamed.AdEventListener

abstract class RewardingFullScreenAd(
    val adUnitId: String,
    val responseInfo: ResponseInfo,
    val rewardItem: RewardItem
) {
    @Volatile
    private var adEventCallback: AdEventListener? = null
    private var shown = false

    fun setAdEventCallback(callback: AdEventListener?) {
        adEventCallback = callback
    }

    fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener) {
        val callback = adEventCallback
        synchronized(this) {
            if (shown) {
                callback?.notifyAdError(AdError(AdError.AD_REUSED, "The ad has already been shown."))
                return
            }
            shown = true
        }
        callback?.notifyAdLoaded()
        callback?.onAdImpression()
        callback?.notifyAdImpression(AdValue(AdValue.PrecisionType.UNKNOWN, 0L, "USD"))
        onUserEarnedRewardListener.onUserEarnedReward(rewardItem)
        callback?.notifyAdFailedToLoad()
    }
}
