// Stand-in for ExoPlayer's playlist internals (source holders, shuffle order, masked playback info, the internal player's handler) that inlined addMediaSources code calls; it keeps the sources in order and hands them to the Player stand-in.
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

typealias SourceItem = MediaSourceBuilder.Source
typealias LocalSource = MediaLocation
typealias LiveBuilder = LiveSettingsBuilder

/** A DRM configuration builder; the stand-in plays no protected content. */
class DrmBuilder

/** One source of the playlist with its uid. */
class PlaylistSourceHolder(@JvmField val source: SourceItem, @JvmField val useLazyPreparation: Boolean) {
    @JvmField
    val uid: Any = Any()
}

/** A playlist entry as the application side sees it: the uid and source of its holder. */
class HolderSnapshot(@JvmField val uid: Any?, @JvmField val source: SourceItem)

/** The order in which shuffled items play: here the playlist's own order. */
class ShuffleOrder(@JvmField val length: Int) {
    fun insert(insertionIndex: Int, insertionCount: Int): ShuffleOrder = ShuffleOrder(length + insertionCount)
}

class Playlist(@JvmField val snapshots: List<HolderSnapshot>, @JvmField val shuffleOrder: ShuffleOrder)

/** The holders to add, sent to the internal player. */
class SourceListUpdate(
    @JvmField val holders: List<Any?>,
    @JvmField val shuffleOrder: ShuffleOrder,
    @JvmField val windowIndex: Int,
    @JvmField val positionUs: Long,
)

/** A handler of the playback thread. */
class HandlerWrapper(@JvmField val handler: Handler) {
    fun post(task: Runnable): Boolean = handler.post(task)

    /** A message to send through its target handler. */
    class MessageHolder {
        @JvmField
        var message: Message? = null

        fun send() {
            val message = checkNotNull(message)
            message.sendToTarget()
            this.message = null
        }
    }

    companion object {
        @JvmStatic
        fun obtainMessageHolder(): MessageHolder = MessageHolder()
    }
}

/** The playback state seen from the application side: its timeline. */
class PlaybackInfoView(@JvmField val timeline: MediaTimeline, @JvmField val playlist: Playlist?)

/** The player with its playlist internals. */
class PlaylistPlayer(@JvmField val player: Player) {
    class Internal(@JvmField val handlerWrapper: HandlerWrapper)

    @JvmField val holderSnapshots: MutableList<HolderSnapshot> = ArrayList()
    @JvmField var maskingIndex = -1
    @JvmField var pendingAcks = 0
    @JvmField val lazyPreparation = false
    @JvmField var shuffleOrder = ShuffleOrder(0)

    /** The internal player's messages; the stand-in plays on one thread, so they only acknowledge. */
    @JvmField val internal = Internal(HandlerWrapper(Handler(player.applicationLooper) { _ -> pendingAcks--; true }))

    val playbackInfo: PlaybackInfoView get() = PlaybackInfoView(player.currentTimeline(), null)

    fun verifyThread() = player.verifyThread()

    fun createSources(items: List<MediaEntry>): List<SourceItem> = player.createMediaSources(items)

    fun setSources(sources: List<SourceItem>, resetPosition: Boolean) {
        holderSnapshots.clear()
        sources.mapTo(holderSnapshots) { HolderSnapshot(Any(), it) }
        shuffleOrder = ShuffleOrder(sources.size)
        player.setMediaSources(sources, resetPosition)
    }

    fun currentWindowIndex(info: PlaybackInfoView): Int = player.getCurrentWindowIndex()

    fun contentPosition(info: PlaybackInfoView): Long = player.currentPosition()

    /** The window and position to keep once the playlist changes. */
    fun periodPosition(timeline: MediaTimeline, playlist: Playlist, windowIndex: Int, positionMs: Long): Pair<Int, Long> = Pair(windowIndex, positionMs)

    fun maskTimeline(info: PlaybackInfoView, playlist: Playlist, position: Pair<Int, Long>): PlaybackInfoView = PlaybackInfoView(info.timeline, playlist)

    /** Makes [info]'s playlist the player's own, keeping the current item. */
    fun updatePlaybackInfo(info: PlaybackInfoView, timelineChangeReason: Int, positionDiscontinuity: Boolean, discontinuityReason: Int, startPositionMs: Long, oldWindowIndex: Int, repeatCurrent: Boolean) {
        val playlist = info.playlist ?: return
        player.setMediaSources(playlist.snapshots.map { it.source }, false)
    }
}
