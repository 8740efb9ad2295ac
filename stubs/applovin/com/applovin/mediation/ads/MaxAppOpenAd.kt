// Stand-in for AppLovin MAX: an app-open ad. It loads at once, and when shown it shows nothing and reports
// displayed then hidden.
package com.applovin.mediation.ads

import com.applovin.mediation.LoadedMaxAd
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener

class MaxAppOpenAd(val adUnitId: String) {
    private var listener: MaxAdListener? = null
    private var loaded: MaxAd? = null

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    fun loadAd() {
        val ad = LoadedMaxAd(adUnitId)
        loaded = ad
        listener?.onAdLoaded(ad)
    }

    fun showAd() {
        val ad = loaded ?: return
        loaded = null
        listener?.onAdDisplayed(ad)
        listener?.onAdHidden(ad)
    }
}
