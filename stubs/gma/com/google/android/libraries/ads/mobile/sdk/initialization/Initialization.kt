// Stand-in for the Google Mobile Ads (next-gen) SDK: initialization's settings, status and listener.
package com.google.android.libraries.ads.mobile.sdk.initialization

class InitializationConfig(val applicationId: String)

class AdapterStatus(val initializationState: State, val description: String, val latency: Int) {
    enum class State { NOT_READY, READY }
}

class InitializationStatus(val adapterStatusMap: Map<String, AdapterStatus>)

fun interface OnAdapterInitializationCompleteListener {
    fun onAdapterInitializationComplete(initializationStatus: InitializationStatus)
}
