package unnamed

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd

/** Hears of a banner ad once it has loaded. */
fun interface BannerListener {
    fun onBannerLoaded(ad: BannerAd)
}
