// Stand-in for the Vungle SDK's internal platform info: keeps the app set ID info that Play services gave it.
package com.vungle.ads.internal.platform

class c {
    @Volatile
    var appSetIdInfo: Any? = null
        private set

    companion object {
        @JvmStatic
        fun a(platform: c, info: Any?) {
            platform.appSetIdInfo = info
        }
    }
}
