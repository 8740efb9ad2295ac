// Stand-in for AppLovin MAX's internal mediation: the service that loads (b) and shows (h) mediated ads through a
// handler (h), the adapter parameters, and the service's callback (MediationServiceImpl.b). No network serves an ad,
// so a load fails with "no fill" and a show reports nothing shown.
package com.applovin.impl.mediation

import android.app.Activity
import com.applovin.impl.Recorder
import com.applovin.impl.c3
import com.applovin.impl.g3
import com.applovin.impl.mediation.ads.a
import com.applovin.mediation.MaxAd

class MaxAdapterParametersImpl(val adUnitId: String)

class h : Recorder() {
    companion object {
        @JvmStatic
        fun q(handler: h, event: String, then: Runnable) {
            handler.record(event)
            then.run()
        }

        @JvmStatic
        fun p(handler: h, response: c3, then: Runnable) {
            handler.record("response")
            then.run()
        }
    }
}

class MediationServiceImpl : Recorder() {
    class b : Recorder() {
        companion object {
            @JvmStatic
            fun a(callback: b, ad: MaxAd) = callback.record("revenue ${ad.adUnitId}")
        }
    }

    companion object {
        @JvmStatic
        fun b(service: MediationServiceImpl, handler: h, adUnitId: String, parameters: MaxAdapterParametersImpl,
              response: c3, activity: Activity?, listener: a.a_2) {
            service.record("load $adUnitId")
            listener.onAdLoadFailed(adUnitId, "No fill")
        }

        @JvmStatic
        fun h(service: MediationServiceImpl, ad: g3, handler: h, activity: Activity?, listener: a.a_2,
              arguments: Map<*, *>, extras: Map<*, *>) {
            service.record("show")
            listener.onAdDisplayFailed(ad, "Nothing to show")
        }
    }
}
