// Stand-in for the Google Mobile Ads (next-gen) SDK: initialization makes the SDK's component and reports its
// (only, built-in) ad source ready.
package com.google.android.libraries.ads.mobile.sdk

import ads_mobile_sdk.gt0
import ads_mobile_sdk.pc1
import android.content.Context
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, config: InitializationConfig, listener: OnAdapterInitializationCompleteListener?) {
        gt0.b = false
        val component = gt0.a.install(context)
        component.T2.get().a(pc1(component.T2.get(), listener, null))
    }
}
