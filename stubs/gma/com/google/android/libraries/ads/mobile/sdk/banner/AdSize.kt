// Stand-in for the Google Mobile Ads (next-gen) SDK: a banner's size in dp.
package com.google.android.libraries.ads.mobile.sdk.banner

class AdSize(val width: Int, val height: Int) {
    override fun equals(other: Any?) = other is AdSize && other.width == width && other.height == height

    override fun hashCode() = width * 31 + height

    override fun toString() = "${width}x$height"

    companion object {
        /** An inline adaptive banner fills the given width and may be as tall as maxHeight. */
        @JvmStatic
        fun getInlineAdaptiveBannerAdSize(width: Int, maxHeight: Int) = AdSize(width, maxHeight)
    }
}
