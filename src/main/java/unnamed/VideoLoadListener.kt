package unnamed

/** Hears when the video that a screen gave the shared player is ready to play. */
fun interface VideoLoadListener {
    fun onVideoReady(mediaId: String)
}

/** The listener of the video that was set last; a new video's listener replaces it. */
open class ListenerHolder {
    var listener: VideoLoadListener? = null
}

/** Tells the holder's listener when the player's current video becomes ready. */
class VideoLoadBridge(private val holder: ListenerHolder) : Player.Listener {
    override fun onEvents(player: Player, events: Player.Events) {
        if (!events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)) return
        val mediaId = player.currentMediaItem()?.mediaId ?: return
        if (player.playbackState() == Player.STATE_READY) {
            holder.listener?.onVideoReady(mediaId)
        }
    }
}
