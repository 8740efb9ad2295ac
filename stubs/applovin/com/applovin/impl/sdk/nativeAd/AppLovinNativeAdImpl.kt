// Stand-in for AppLovin MAX's internal native ad; it can be destroyed once.
package com.applovin.impl.sdk.nativeAd

class AppLovinNativeAdImpl {
    @Volatile
    var destroyed = false
        private set

    companion object {
        @JvmStatic
        fun e(ad: AppLovinNativeAdImpl) {
            ad.destroyed = true
        }
    }
}
