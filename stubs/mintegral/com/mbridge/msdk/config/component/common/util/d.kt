// Stand-in for the Mintegral (Mbridge) SDK: a common utility whose cached state can be cleared.
package com.mbridge.msdk.config.component.common.util

object d {
    private val cache = HashMap<String, Any?>()

    fun put(key: String, value: Any?) = synchronized(cache) { cache[key] = value }

    @JvmStatic
    fun d() {
        synchronized(cache) { cache.clear() }
    }
}
