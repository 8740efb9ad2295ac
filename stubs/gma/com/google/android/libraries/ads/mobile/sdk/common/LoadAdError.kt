// Stand-in for the Google Mobile Ads (next-gen) SDK: why a load failed.
package com.google.android.libraries.ads.mobile.sdk.common

class LoadAdError(val code: Int, val message: String) {
    companion object {
        const val INTERNAL_ERROR = 0
        const val INVALID_REQUEST = 1
        const val NO_FILL = 3
    }

    override fun toString() = "LoadAdError(code=$code, message=$message)"
}
