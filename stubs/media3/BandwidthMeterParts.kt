// Stand-in for media3's bandwidth meter (network type changes, sampling state, sliding
// percentile), its invariant upper-casing helper and its video surface holder.
package unnamed

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

object StringUtil {
    @JvmStatic
    fun toUpperInvariant(text: String): String = text.uppercase(Locale.US)
}

/** Weighted samples kept for the meter's percentile estimate. */
class SlidingPercentile(@JvmField val maxWeight: Int) {
    @JvmField
    val samples = ArrayList<Any?>()

    @JvmField
    var sortOrder = -1

    @JvmField
    var nextSampleIndex = 0

    @JvmField
    var totalWeight = 0
}

/** Bandwidth estimate state; [listener] hears each bandwidth sample. */
class BandwidthMeter(
    @JvmField val context: Context?,
    @JvmField val initialEstimates: Map<Int, Long>,
    @JvmField val resetOnNetworkTypeChange: Boolean,
    @JvmField val listener: ((elapsedMs: Int, bytes: Long, bitrate: Long) -> Unit)?
) {
    @JvmField
    var networkType = 0

    @JvmField
    var countryCode: String? = null

    @JvmField
    var bitrateEstimate = 0L

    @JvmField
    var streamCount = 0

    @JvmField
    var sampleStartTimeMs = 0L

    @JvmField
    var sampleBytesTransferred = 0L

    @JvmField
    var totalBytesTransferred = 0L

    @JvmField
    var totalElapsedTimeMs = 0L

    @JvmField
    val slidingPercentile = SlidingPercentile(2000)

    /** The starting estimate for [networkType]; unknown types use the unknown-type (0) value. */
    fun initialBitrateEstimate(networkType: Int): Long =
        initialEstimates[networkType] ?: initialEstimates[0] ?: 1_000_000L

    fun notifyBandwidthSample(elapsedMs: Int, bytesTransferred: Long, bitrateEstimate: Long) {
        listener?.invoke(elapsedMs, bytesTransferred, bitrateEstimate)
    }
}

fun interface NetworkTypeSource {
    fun currentNetworkType(): Int
}

class NetworkTypeListener(@JvmField val meter: BandwidthMeter)

/** A network type change to hand to the listener, if it is still alive. */
class NetworkTypeUpdate(listener: NetworkTypeListener, @JvmField val networkTypeSource: NetworkTypeSource) {
    @JvmField
    val listenerRef = WeakReference(listener)
}

fun interface VideoSink {
    fun setVideoSurface(surface: Surface?)
}

class SurfaceListener(@JvmField val player: VideoSink)

/** A placeholder surface and its texture, and the players drawing onto it. */
class VideoSurfaceHolder {
    @JvmField
    var surfaceTexture: SurfaceTexture? = null

    @JvmField
    var surface: Surface? = null

    @JvmField
    val listeners = CopyOnWriteArrayList<SurfaceListener>()
}
