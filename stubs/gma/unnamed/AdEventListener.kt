// Stand-in for the Google Mobile Ads (next-gen) SDK: the events of a full-screen ad while it is shown, under the
// names its callers use: notifyAdLoaded when shown, notifyAdImpression with the paid value, notifyAdError when it
// failed to show, notifyAdFailedToLoad when dismissed.
package unnamed

import com.google.android.libraries.ads.mobile.sdk.common.AdValue

interface AdEventListener {
    fun notifyAdLoaded() {}

    fun onAdImpression() {}

    fun notifyAdImpression(impression: AdValue) {}

    fun notifyAdError(error: AdError) {}

    fun onAdClicked() {}

    fun notifyAdFailedToLoad() {}
}
