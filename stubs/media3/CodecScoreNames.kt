// Stand-in for Media3's codec info and codec utilities as CallbackAdapter's codec scoring uses them (renamed). No decoder runs here: a codec is described by its MIME type, whether it is adaptive and the largest picture it takes.
package unnamed

import android.content.Context

/** Scores an item: higher is preferred, 0 is unusable. */
fun interface Scorer {
    fun score(item: Any?): Int
}

/** A decoder: its name, MIME type, whether it switches resolution without a restart, and its largest picture. */
class CodecInfo(
    @JvmField val name: String,
    @JvmField val mimeType: String,
    @JvmField val adaptive: Boolean,
    @JvmField val maxWidth: Int,
    @JvmField val maxHeight: Int,
) {
    /** Whether this codec decodes [format]: its type (or alternative type) is this codec's and its picture fits. */
    fun isFormatSupported(context: Context, format: TrackFormat, checkPerformance: Boolean): Boolean {
        val type = format.sampleMimeType ?: return false
        if (type != mimeType && CodecUtil.alternativeMimeType(format) != mimeType) return false
        return format.width <= maxWidth && format.height <= maxHeight
    }

    fun isAdaptive(format: TrackFormat): Boolean = adaptive
}

/** Codec lookups by format. */
object CodecUtil {
    /** The type a Dolby Vision stream may also be decoded as (its base layer's codec), else null. */
    @JvmStatic
    fun alternativeMimeType(format: TrackFormat): String? {
        if (format.sampleMimeType != "video/dolby-vision") return null
        val codecs = format.codecs ?: return null
        return when {
            codecs.startsWith("dvhe") || codecs.startsWith("dvh1") -> "video/hevc"
            codecs.startsWith("dvav") || codecs.startsWith("dva1") -> "video/avc"
            else -> null
        }
    }
}
