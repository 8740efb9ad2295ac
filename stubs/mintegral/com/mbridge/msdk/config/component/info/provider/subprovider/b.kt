// Stand-in for the Mintegral (Mbridge) SDK: a sub-provider that counts the collections it was asked to make.
package com.mbridge.msdk.config.component.info.provider.subprovider

import java.util.concurrent.atomic.AtomicInteger

class b {
    val collections = AtomicInteger()

    companion object {
        @JvmStatic
        fun a(provider: b) {
            provider.collections.incrementAndGet()
        }
    }
}
