// Stand-in for the Vungle SDK: hears a native ad's video events.
package com.vungle.ads.nativead

interface NativeVideoListener {
    fun onVideoPlay()

    fun onVideoPause()

    fun onVideoEnd()

    fun onVideoMute()

    fun onVideoUnmute()
}
