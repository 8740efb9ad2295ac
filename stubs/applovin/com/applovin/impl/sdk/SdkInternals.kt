// Stand-in for AppLovin MAX's internal SDK parts: a lifecycle delegate (b), the ad preloader (d) and its listener
// (d.b), the SDK logger (l) and a timer store (o). Each records what it is asked to do.
package com.applovin.impl.sdk

import com.applovin.impl.Recorder

class b : Recorder() {
    companion object {
        @JvmStatic
        fun a(delegate: b) = delegate.record("resume")
    }
}

class d : Recorder() {
    fun interface b {
        fun a(ad: com.applovin.impl.sdk.ad.b)
    }

    companion object {
        @JvmStatic
        fun a(preloader: d, ad: com.applovin.impl.sdk.ad.b, listener: b) {
            preloader.record("preloaded ${ad.id}")
            listener.a(ad)
        }
    }
}

class l : Recorder()

class o : Recorder() {
    companion object {
        @JvmStatic
        fun a(store: o, millis: Long, key: Any?) = store.record("$key at $millis")
    }
}
