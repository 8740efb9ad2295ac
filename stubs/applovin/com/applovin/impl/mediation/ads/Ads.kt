// Stand-in for AppLovin MAX's internal ad implementations: the banner view (MaxAdViewImpl), the full-screen ad
// (MaxFullscreenAdImpl) with its listener (b), and the mediated-ad listener (a.a_2). Each records what it is told.
package com.applovin.impl.mediation.ads

import com.applovin.impl.Recorder
import com.applovin.impl.f3
import com.applovin.impl.g3
import com.applovin.mediation.MaxAd

class MaxAdViewImpl : Recorder() {
    companion object {
        @JvmStatic
        fun m(view: MaxAdViewImpl, task: f3) = view.record("schedule refresh")

        @JvmStatic
        fun n(view: MaxAdViewImpl, task: f3) = view.record("cancel refresh")
    }
}

class MaxFullscreenAdImpl : Recorder() {
    class b : Recorder() {
        companion object {
            @JvmStatic
            fun d(listener: b, ad: MaxAd) = listener.record("hidden ${ad.adUnitId}")

            @JvmStatic
            fun e(listener: b, ad: g3) = listener.record("display failed")
        }
    }

    companion object {
        @JvmStatic
        fun p(ad: MaxFullscreenAdImpl, delayMillis: Long) = ad.record("expire in $delayMillis")
    }
}

class a {
    open class a_2 : Recorder() {
        open fun onAdLoadFailed(adUnitId: String, message: String) = record("load failed $adUnitId: $message")

        open fun onAdDisplayFailed(ad: g3, message: String) = record("display failed: $message")
    }
}
