// Stand-in for the Mintegral (Mbridge) SDK: the settings manager; it keeps the app ID that it is asked to set up.
package com.mbridge.msdk.config.manager

import android.content.Context

class a {
    @Volatile
    var appId: String? = null
        private set

    companion object {
        @JvmStatic
        fun a(manager: a, context: Context, appId: String) {
            manager.appId = appId
        }
    }
}
