// Stand-in for AppLovin MAX: a MAX ad, its error, and the listeners of ad events and ad review.
package com.applovin.mediation

interface MaxAd {
    val adUnitId: String
    val networkName: String
    val revenue: Double
}

interface MaxError {
    val code: Int
    val message: String
}

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)

    fun onAdDisplayed(ad: MaxAd)

    fun onAdHidden(ad: MaxAd)

    fun onAdClicked(ad: MaxAd)

    fun onAdLoadFailed(adUnitId: String, error: MaxError)

    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}

interface MaxAdReviewListener {
    fun onCreativeIdGenerated(creativeId: String, ad: MaxAd)
}

/** A loaded ad of this stand-in: no network serves it, so it earns nothing. */
class LoadedMaxAd(override val adUnitId: String) : MaxAd {
    override val networkName = "AppLovin"
    override val revenue = 0.0
}
