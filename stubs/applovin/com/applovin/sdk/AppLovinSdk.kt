// Stand-in for AppLovin MAX: the SDK instance, its banner sizes and the listener of a postback.
package com.applovin.sdk

import android.content.Context

class AppLovinSdk private constructor(val context: Context) {
    companion object {
        @Volatile
        private var instance: AppLovinSdk? = null

        @JvmStatic
        fun getInstance(context: Context): AppLovinSdk =
            instance ?: synchronized(this) { instance ?: AppLovinSdk(context.applicationContext ?: context).also { instance = it } }
    }
}

class AppLovinAdSize(val width: Int, val height: Int, val label: String) {
    companion object {
        @JvmField
        val BANNER = AppLovinAdSize(320, 50, "BANNER")
    }
}

interface AppLovinPostbackListener {
    fun onPostbackSuccess(url: String)

    fun onPostbackFailure(url: String, errorCode: Int)
}
