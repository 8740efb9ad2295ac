// Stand-in for the Mintegral (Mbridge) SDK: a component status that turns ready when told.
package com.mbridge.msdk.config.component.status

class b {
    @Volatile
    var ready = false
        private set

    companion object {
        @JvmStatic
        fun a(status: b) {
            status.ready = true
        }
    }
}
