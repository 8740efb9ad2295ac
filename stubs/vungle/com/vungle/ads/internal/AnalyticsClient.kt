// Stand-in for the Vungle SDK's internal analytics client: metrics wait in memory until flushed; nothing is sent.
package com.vungle.ads.internal

object AnalyticsClient {
    private val pending = ArrayList<String>()

    fun log(metric: String) = synchronized(pending) { pending.add(metric) }

    @JvmStatic
    fun a() {
        synchronized(pending) { pending.clear() }
    }
}
