// Stand-in for the Google Mobile Ads (next-gen) SDK: a banner's size in dp; an adaptive size also keeps its name
// (if any) and the kind of adaptive slot it was made for.
package com.google.android.libraries.ads.mobile.sdk.banner

class AdSize(val width: Int, val height: Int) {
    var name: String? = null
        private set
    var adaptiveType: Int = 0
        private set

    constructor(name: String?, width: Int, height: Int, adaptiveType: Int) : this(width, height) {
        this.name = name
        this.adaptiveType = adaptiveType
    }

    override fun equals(other: Any?) = other is AdSize && other.width == width && other.height == height

    override fun hashCode() = width * 31 + height

    override fun toString() = name ?: "${width}x$height"

    companion object {
        /** The adaptive type of an inline adaptive banner. */
        const val INLINE_ADAPTIVE = 44

        /** An inline adaptive banner fills the given width and may be as tall as maxHeight. */
        @JvmStatic
        fun getInlineAdaptiveBannerAdSize(width: Int, maxHeight: Int) = AdSize(null, width, maxHeight, INLINE_ADAPTIVE)
    }
}
