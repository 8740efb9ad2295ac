// Stand-in for media3's audio renderer event reporting (MediaCodecAudioRenderer's event dispatcher), as the
// decompiled code names it: events are posted to the listener on the dispatcher's handler.
package unnamed

import android.os.Handler

/** What the app hears from an audio renderer. */
interface AudioRendererListener {
    fun onAudioSinkError(error: Exception)
}

/** Posts a renderer's events to [listener] on [handler]; with no handler, nothing is posted. */
class AudioEventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: AudioRendererListener?)

/** A renderer of audio: its events go through [eventDispatcher]. */
open class AudioRenderer(@JvmField val eventDispatcher: AudioEventDispatcher)

/** One audio renderer event, by [kind] (8: the audio sink failed with [payload]), run on the dispatcher's handler. */
class AudioEventRunnable(
    private val kind: Int,
    private val dispatcher: AudioEventDispatcher,
    private val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            8 -> dispatcher.listener?.onAudioSinkError(payload as Exception)
            else -> throw IllegalArgumentException("No audio event of kind $kind")
        }
    }
}
