// Stand-in for Media3's audio offload support parts (offload support and its builder, audio attributes, encodings, channel masks) and the extractor extension loader.
package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import java.lang.reflect.Constructor

/** Whether a format can play offloaded, gaplessly, and at changed speed. */
class OffloadSupport(
    @JvmField val isFormatSupported: Boolean,
    @JvmField val isGaplessSupported: Boolean,
    @JvmField val isSpeedChangeSupported: Boolean,
) {
    companion object {
        @JvmField
        val UNSUPPORTED = OffloadSupport(false, false, false)
    }
}

class OffloadSupportBuilder {
    @JvmField var formatSupported = false
    @JvmField var gaplessSupported = false
    @JvmField var speedChangeSupported = false

    fun build(): OffloadSupport {
        check(formatSupported || (!gaplessSupported && !speedChangeSupported)) {
            "Secondary offload attribute fields are true but primary isFormatSupported is false"
        }
        return OffloadSupport(formatSupported, gaplessSupported, speedChangeSupported)
    }
}

/** Audio attributes: content type, flags and usage. */
class PlaybackAttributes @JvmOverloads constructor(
    @JvmField val contentType: Int = 0,
    @JvmField val flags: Int = 0,
    @JvmField val usage: Int = 1,
) {
    fun toPlatform(): AudioAttributes = AudioAttributes.Builder()
        .setContentType(contentType).setFlags(flags).setUsage(usage).build()
}

object AudioServices {
    @JvmStatic
    fun audioManager(context: Context): AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}

/** The platform encoding of an audio MIME type (0: none). */
object EncodingLookup {
    @JvmStatic
    fun encodingOf(mimeType: String?, codecs: String?): Int = when (mimeType) {
        "audio/mpeg" -> AudioFormat.ENCODING_MP3
        "audio/mp4a-latm" -> if (codecs != null && codecs.endsWith(".5")) AudioFormat.ENCODING_AAC_HE_V1 else AudioFormat.ENCODING_AAC_LC
        "audio/ac3" -> AudioFormat.ENCODING_AC3
        "audio/eac3" -> AudioFormat.ENCODING_E_AC3
        "audio/eac3-joc" -> AudioFormat.ENCODING_E_AC3_JOC
        "audio/ac4" -> AudioFormat.ENCODING_AC4
        "audio/vnd.dts" -> AudioFormat.ENCODING_DTS
        "audio/vnd.dts.hd" -> AudioFormat.ENCODING_DTS_HD
        "audio/true-hd" -> AudioFormat.ENCODING_DOLBY_TRUEHD
        "audio/opus" -> AudioFormat.ENCODING_OPUS
        else -> 0
    }
}

object AudioUtil {
    /** The first API level whose offload path knows the encoding. */
    @JvmStatic
    fun minSdkForEncoding(encoding: Int): Int = when (encoding) {
        AudioFormat.ENCODING_OPUS -> 30
        AudioFormat.ENCODING_E_AC3_JOC, AudioFormat.ENCODING_AC4 -> 28
        else -> 29
    }

    /** The output channel mask for a channel count (0: none). */
    @JvmStatic
    fun channelMaskFor(channelCount: Int): Int = when (channelCount) {
        1 -> AudioFormat.CHANNEL_OUT_MONO
        2 -> AudioFormat.CHANNEL_OUT_STEREO
        3 -> AudioFormat.CHANNEL_OUT_STEREO or AudioFormat.CHANNEL_OUT_FRONT_CENTER
        4 -> AudioFormat.CHANNEL_OUT_QUAD
        5 -> AudioFormat.CHANNEL_OUT_QUAD or AudioFormat.CHANNEL_OUT_FRONT_CENTER
        6 -> AudioFormat.CHANNEL_OUT_5POINT1
        8 -> AudioFormat.CHANNEL_OUT_7POINT1_SURROUND
        else -> 0
    }
}

/** A media container extractor. */
interface ContainerExtractor

/** Loads an optional extractor extension's constructor by class name. */
class ExtensionLoader(private val className: String) {
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    fun loadConstructor(): Constructor<*>? = Class.forName(className).getConstructor(Int::class.javaPrimitiveType)
}
