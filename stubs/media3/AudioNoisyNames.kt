// Stand-in for Media3's audio-becoming-noisy manager and the player's component that it calls back, under the merged code's names (AudioNoisyReceiver, TaskRunnable kinds 9 and 10).
package unnamed

import android.content.BroadcastReceiver
import android.content.Context

/** Watches for the audio becoming noisy (headphones unplugged) with [receiver] in [context] while [active]. */
class AudioBecomingNoisyManager(@JvmField val context: Context) {
    @JvmField
    var receiver: BroadcastReceiver? = null

    @JvmField
    var active: Boolean = false
}

/** The player's component that hears audio events and acts on [player]. */
class AudioCallback(@JvmField val player: Player)
