// Stand-in for AppLovin MAX: the native ad view (draws nothing) and the ad placer of a list.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.widget.FrameLayout

class MaxNativeAdView(context: Context) : FrameLayout(context) {
    companion object {
        /** Drops the views that the rendered ad put in. */
        @JvmStatic
        fun c(view: MaxNativeAdView) {
            view.removeAllViews()
        }
    }
}
