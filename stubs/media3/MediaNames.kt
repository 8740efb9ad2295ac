// Stand-in for media3's MIME type and codec helpers (MimeTypes, Util), as the decompiled code names them.
package unnamed

import android.os.Build

object MimeTypeUtil {
    /** The track type of a MIME type: 1 audio, 2 video, 3 text, -1 unknown. */
    @JvmStatic
    fun trackTypeOf(mimeType: String?): Int = when {
        mimeType == null -> -1
        isAudio(mimeType) -> 1
        isVideo(mimeType) -> 2
        mimeType.startsWith("text/") || mimeType == "application/x-subrip" || mimeType == "application/ttml+xml" -> 3
        else -> -1
    }

    @JvmStatic
    fun isAudio(mimeType: String?): Boolean = mimeType != null && mimeType.startsWith("audio/")

    @JvmStatic
    fun isVideo(mimeType: String?): Boolean = mimeType != null && mimeType.startsWith("video/")

    /** The MIME type of an RFC 6381 codec string (avc1.64001F, mp4a.40.2, ...), or null. */
    @JvmStatic
    fun mimeTypeOfCodec(codec: String?): String? {
        val name = codec?.trim()?.lowercase() ?: return null
        return when {
            name.startsWith("avc1") || name.startsWith("avc3") -> "video/avc"
            name.startsWith("hev1") || name.startsWith("hvc1") -> "video/hevc"
            name.startsWith("vp9") || name.startsWith("vp09") -> "video/x-vnd.on2.vp9"
            name.startsWith("vp8") || name.startsWith("vp08") -> "video/x-vnd.on2.vp8"
            name.startsWith("av01") -> "video/av01"
            name.startsWith("mp4a") -> "audio/mp4a-latm"
            name.startsWith("ac-3") || name.startsWith("dac3") -> "audio/ac3"
            name.startsWith("ec-3") || name.startsWith("dec3") -> "audio/eac3"
            name.startsWith("opus") -> "audio/opus"
            name.startsWith("flac") -> "audio/flac"
            else -> null
        }
    }

    /** The MIME type in its usual lower-case form. */
    @JvmStatic
    fun normalize(mimeType: String?): String? = mimeType?.lowercase()
}

object MediaUtil {
    /** The device's API level. */
    @JvmField
    val deviceInfo: Int = Build.VERSION.SDK_INT

    /** The codecs of a comma-separated codecs string. */
    @JvmStatic
    fun splitCodecs(codecs: String?): Array<String> =
        if (codecs.isNullOrEmpty()) emptyArray() else codecs.trim().split(Regex("(\\s*,\\s*)")).toTypedArray()
}
