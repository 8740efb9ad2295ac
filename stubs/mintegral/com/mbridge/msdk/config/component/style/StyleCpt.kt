// Stand-in for the Mintegral (Mbridge) SDK: a style component that applies its style once asked.
package com.mbridge.msdk.config.component.style

class StyleCpt {
    @Volatile
    var applied = false
        private set

    companion object {
        @JvmStatic
        fun g(component: StyleCpt) {
            component.applied = true
        }
    }
}
