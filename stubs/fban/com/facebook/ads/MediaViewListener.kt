// Stand-in for Facebook Audience Network: hears a media view's playback and fullscreen events.
package com.facebook.ads

interface MediaViewListener {
    fun onPlay(mediaView: MediaView)

    fun onPause(mediaView: MediaView)

    fun onComplete(mediaView: MediaView)

    fun onVolumeChange(mediaView: MediaView?, volume: Float)

    fun onEnterFullscreen(mediaView: MediaView)

    fun onExitFullscreen(mediaView: MediaView)

    fun onFullscreenBackground(mediaView: MediaView)

    fun onFullscreenForeground(mediaView: MediaView)
}
