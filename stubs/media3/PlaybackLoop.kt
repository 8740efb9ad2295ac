// Stand-in for the media player's internal playback loop as FlushHelper (renamed) wakes it: the two
// scheduling switches, the wake-up listener and the loop's message handler. Nothing here runs a loop.
package unnamed

/** The playback loop's state that a wake-up reads. */
class PlaybackLoop(@JvmField val handler: LoopHandler) {
    @JvmField var primaryEnabled: Boolean = false
    @JvmField var fallbackEnabled: Boolean = false
    @JvmField var listener: Any? = null
}

/** The loop's message handler: takes a message by its number. */
interface LoopHandler {
    fun sendMessage(what: Int)
}
