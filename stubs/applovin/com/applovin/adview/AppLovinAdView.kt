// Stand-in for AppLovin MAX: the banner view (draws nothing) and the full-screen ad activity.
package com.applovin.adview

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk

class AppLovinAdView(val sdk: AppLovinSdk, val size: AppLovinAdSize, context: Context) : FrameLayout(context)

class AppLovinFullscreenActivity : Activity() {
    companion object {
        /** Closes the full-screen ad. */
        @JvmStatic
        fun d(activity: AppLovinFullscreenActivity) {
            activity.finish()
        }
    }
}
