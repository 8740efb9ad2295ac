// Stand-in for the Google Mobile Ads (next-gen) SDK: a loaded rewarded ad.
package com.google.android.libraries.ads.mobile.sdk.rewarded

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import com.google.android.libraries.ads.mobile.sdk.common.RewardingFullScreenAd

open class RewardedAd(adUnitId: String, responseInfo: ResponseInfo, rewardItem: RewardItem) :
    RewardingFullScreenAd(adUnitId, responseInfo, rewardItem)
