// Stand-in for AppLovin's shaded OkHttp utilities: the one-listener factory and the thread factory's body.
package com.applovin.shadow.okhttp3.internal

import com.applovin.shadow.okhttp3.Call
import com.applovin.shadow.okhttp3.EventListener

object Util {
    /** Every call shares the one listener. */
    @JvmStatic
    fun a(listener: EventListener, call: Call): EventListener = listener

    @JvmStatic
    fun b(name: String, daemon: Boolean, runnable: Runnable): Thread = Thread(runnable, name).apply { isDaemon = daemon }
}
