// Stand-in for AppLovin MAX's internal ad; a response step hands its value through it.
package com.applovin.impl.sdk.ad

import com.applovin.impl.m5

class b(val id: String) {
    companion object {
        @JvmStatic
        fun A(source: Any?, step: m5): Any? = step.value
    }
}
