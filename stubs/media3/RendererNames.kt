// Stand-in for Media3's renderer set-up (renamed): the renderers a renderers factory builds (video, audio,
// text, metadata, camera motion, image), the video renderer's builder, the audio sink's builder and its
// capabilities, and the codec adapter factory. No decoding happens here: the player stand-in plays nothing
// through them; they only carry what the factory hands them.
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper

/** A renderer of one track type. */
abstract class RendererBase(@JvmField val trackType: Int)

/** Makes the codec adapters the video and audio renderers use. */
class ConfigStore(@JvmField val context: Context)

/** The video renderer's settings, set once before it is built. */
class VideoRendererBuilder(@JvmField val context: Context) {
    @JvmField var codecSelector: ConfigStore? = null
    @JvmField var joiningTimeMs: Long = 0L
    @JvmField var eventHandler: Handler? = null
    @JvmField var eventListener: RendererListener? = null
    @JvmField var maxDroppedFrames: Int = 0
    @JvmField var built: Boolean = false
}

class VideoTrackRenderer(@JvmField val builder: VideoRendererBuilder) : RendererBase(2)

/** One audio processing stage of the sink's chain. */
interface AudioStage

/** Which audio formats can be played offloaded. */
class OffloadProvider {
    companion object {
        @JvmField
        val DEFAULT = OffloadProvider()
    }
}

/**
 * A builder with four slots (R8-merged): the audio sink's builder (chain, output = its capabilities,
 * helper, provider) or the crash reporter's collection arbiter (output = its task source).
 */
class CompositeBuilder(@JvmField val context: Any?) {
    @JvmField var built: Boolean = false
    @JvmField var chain: Any? = null
    @JvmField var output: Any? = null
    @JvmField var helper: Any? = null
    @JvmField var provider: Any? = null
}

/** The audio capabilities' inputs. */
class CapabilitiesBuilder(context: Context?) {
    @JvmField var context: Any? = context
    @JvmField var callback: Any? = null
    @JvmField var helper: FlexibleWrapper? = null
    @JvmField var provider: OffloadProvider? = null
}

/** The device's audio capabilities, from their builder. */
class AudioCapabilitiesHolder(@JvmField val builder: CapabilitiesBuilder)

/** The audio sink, from its builder. */
class AudioSinkImpl(@JvmField val builder: CompositeBuilder)

class AudioTrackRenderer(
    @JvmField val context: Context,
    @JvmField val codecFactory: ConfigStore?,
    @JvmField val eventHandler: Handler?,
    @JvmField val eventListener: RendererListener?,
    @JvmField val sink: AudioSinkImpl,
) : RendererBase(1)

class TextTrackRenderer(@JvmField val output: RendererListener?, @JvmField val looper: Looper?) : RendererBase(3)

class MetadataTrackRenderer(@JvmField val output: RendererListener?, @JvmField val looper: Looper?) : RendererBase(5)

class MotionTrackRenderer : RendererBase(6)

/** Decodes image tracks' bitmaps. */
class ImageDecoderSource(@JvmField val context: Context)

class ImageTrackRenderer(@JvmField val decoder: ImageDecoderSource) : RendererBase(4)
