package unnamed

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd

/**
 * Keeps the app-open ad: once the ad SDK is initialised the ad is made for its unit and loaded
 * (CallbackAdapter's init callback); after it is hidden the next one is loaded.
 */
class AppOpenAdManager(@JvmField val config: Any) : MaxAdListener {
    @JvmField
    var appOpenAd: MaxAppOpenAd? = null

    @JvmField
    var isLoaded: Boolean = false

    override fun onAdLoaded(ad: MaxAd) {
        isLoaded = true
    }

    override fun onAdDisplayed(ad: MaxAd) {
        isLoaded = false
    }

    override fun onAdHidden(ad: MaxAd) {
        appOpenAd?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        isLoaded = false
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        isLoaded = false
        appOpenAd?.loadAd()
    }
}
