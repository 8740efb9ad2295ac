// Stand-in for the Google Mobile Ads (next-gen) SDK: hears whether a load ended with an ad or an error.
package com.google.android.libraries.ads.mobile.sdk.common

interface AdLoadCallback<in T> {
    fun onAdLoaded(ad: T) {}

    fun onAdFailedToLoad(adError: LoadAdError) {}
}
