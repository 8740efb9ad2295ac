// Stand-in for the Mintegral (Mbridge) SDK: hears the info that a provider collected.
package com.mbridge.msdk.config.component.info.provider.listener

interface a {
    fun a(map: Map<*, *>)
}
