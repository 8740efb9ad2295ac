// Stand-in for a Google Mobile Ads mediation adapter's native ad (another network's native ad wrapped for
// GMA): it reports the video's events to GMA through its callback.
package unnamed

/** What a mediated native ad reports to GMA about its video. */
interface MediationNativeAdCallback {
    fun onVideoComplete()
    fun onVideoMute()
    fun onVideoPause()
    fun onVideoPlay()
    fun onVideoUnmute()
}

/** A mediated native ad and the callback that it reports to. */
class NativeAdWrapper(@JvmField val adCallback: MediationNativeAdCallback)
