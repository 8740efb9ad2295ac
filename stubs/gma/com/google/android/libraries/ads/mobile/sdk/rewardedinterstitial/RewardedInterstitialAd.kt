// Stand-in for the Google Mobile Ads (next-gen) SDK: a loaded rewarded interstitial ad.
package com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import com.google.android.libraries.ads.mobile.sdk.common.RewardingFullScreenAd
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem

open class RewardedInterstitialAd(adUnitId: String, responseInfo: ResponseInfo, rewardItem: RewardItem) :
    RewardingFullScreenAd(adUnitId, responseInfo, rewardItem)
