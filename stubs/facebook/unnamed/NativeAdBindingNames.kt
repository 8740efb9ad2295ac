// Stand-in for the Facebook mediation adapter's native-ad binding as the merged code names it: the listener told of the ad's video.
package unnamed

/** Told when a native ad's video played to its end. */
interface NativeVideoListener {
    fun onVideoComplete()
}

/** A native ad bound to its views: [videoListener] hears about its video, when set. */
class NativeAdBinding {
    @JvmField
    var videoListener: NativeVideoListener? = null
}
