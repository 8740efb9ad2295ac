// Stand-in for the Mintegral (Mbridge) SDK: a view-controller component that can be closed once.
package com.mbridge.msdk.config.component.vc

class VCCpt {
    @Volatile
    var closed = false
        private set

    companion object {
        @JvmStatic
        fun g(component: VCCpt) {
            component.closed = true
        }
    }
}
