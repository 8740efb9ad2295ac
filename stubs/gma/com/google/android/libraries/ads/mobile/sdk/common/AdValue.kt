// Stand-in for the Google Mobile Ads (next-gen) SDK: the value an ad earned, in micros of a currency.
package com.google.android.libraries.ads.mobile.sdk.common

class AdValue(val precisionType: PrecisionType, val valueMicros: Long, val currencyCode: String) {
    enum class PrecisionType { UNKNOWN, ESTIMATED, PUBLISHER_PROVIDED, PRECISE }

    override fun toString() = "AdValue(precisionType=$precisionType, valueMicros=$valueMicros, currencyCode=$currencyCode)"
}
