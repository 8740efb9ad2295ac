// Stand-in for AppLovin MAX's internal postback service (b) and its requests (d, e): nothing is sent, so each
// postback is recorded and reported sent.
package com.applovin.impl.sdk.network

import com.applovin.impl.Recorder
import com.applovin.sdk.AppLovinPostbackListener

class d(val url: String)

class e(val url: String)

class b : Recorder() {
    companion object {
        @JvmStatic
        fun e(service: b, request: d, listener: AppLovinPostbackListener?) {
            service.record("postback ${request.url}")
            listener?.onPostbackSuccess(request.url)
        }
    }
}
