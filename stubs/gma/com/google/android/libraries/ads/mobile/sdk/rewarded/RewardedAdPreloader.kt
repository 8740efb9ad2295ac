// Stand-in for the Google Mobile Ads (next-gen) SDK: keeps rewarded ads loaded for a preload ID.
package com.google.android.libraries.ads.mobile.sdk.rewarded

import ads_mobile_sdk.dr2
import ads_mobile_sdk.fb0
import ads_mobile_sdk.gt0
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration

class RewardedAdPreloader private constructor() {
    companion object {
        @JvmStatic
        fun start(preloadId: String, preloadConfiguration: PreloadConfiguration): Boolean {
            check(!gt0.b) { "The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again." }
            val component = gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0
            return component.P0.get().start(dr2.REWARDED, preloadId, preloadConfiguration)
        }
    }
}
