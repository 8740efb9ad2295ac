// Stand-in for the Mintegral (Mbridge) SDK: an info provider that keeps the info last handed to it.
package com.mbridge.msdk.config.component.info.provider

class a {
    @Volatile
    var info: Map<*, *> = emptyMap<Any?, Any?>()
        private set

    companion object {
        @JvmStatic
        fun a(provider: a, map: Map<*, *>) {
            provider.info = HashMap(map)
        }
    }
}
