// Stand-in for the Google Mobile Ads (next-gen) SDK: which request a preloader keeps ads ready for.
package com.google.android.libraries.ads.mobile.sdk.common

class PreloadConfiguration(val request: AdRequest, val bufferSize: Int = 2)
