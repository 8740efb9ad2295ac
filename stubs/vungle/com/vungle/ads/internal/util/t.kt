// Stand-in for the Vungle SDK's internal logger: writes to the Android log.
package com.vungle.ads.internal.util

import android.util.Log

object t {
    @JvmStatic
    fun a(tag: String, message: String) {
        Log.d(tag, message)
    }
}
