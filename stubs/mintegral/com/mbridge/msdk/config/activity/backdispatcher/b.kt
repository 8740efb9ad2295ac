// Stand-in for the Mintegral (Mbridge) SDK: hears a back press that its activity dispatches.
package com.mbridge.msdk.config.activity.backdispatcher

/** Hears a back press. */
interface b {
    fun a()
}
