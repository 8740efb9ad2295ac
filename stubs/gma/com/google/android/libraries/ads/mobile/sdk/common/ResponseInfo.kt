// Stand-in for the Google Mobile Ads (next-gen) SDK: which ad source answered a request, and how fast.
package com.google.android.libraries.ads.mobile.sdk.common

class ResponseInfo(val responseId: String, val loadedAdapterResponseInfo: AdapterResponseInfo?)

class AdapterResponseInfo(val adSourceName: String, val adapterClassName: String, val latencyMillis: Long)
