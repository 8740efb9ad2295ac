// Stand-in for the Media3 ExoPlayer (a device): keeps what it is given and reports state and ends to its listeners as time passes; decodes nothing.
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArraySet

class Player(builder: PlayerBuilder) {
    /** What the player hears of: each callback has a default, so a listener takes only what it needs. */
    interface Listener {
        fun onEvents(player: Player, events: Events) {}
        fun onTimelineChanged(timeline: MediaTimeline, reason: Int) {}
        fun onMediaItemTransition(mediaItem: MediaEntry?, reason: Int) {}
        fun onTracksChanged(tracks: PlayerTracks) {}
        fun onPlaybackStateChanged(playbackState: Int) {}
        fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onPositionDiscontinuity(reason: Int) {}
        fun onPlaybackParametersChanged(params: PlaybackParams) {}
        fun onVolumeChanged(volume: Float) {}
        fun onCues(cues: SubtitleCues) {}
        fun onTrackSelectionParametersChanged(params: TrackParams) {}
        fun onRenderedFirstFrame() {}
    }

    /** The kinds of event (the flags of [Listener.onEvents]) that came in one batch. */
    class Events(val flags: Set<Int>) {
        /** The same flags as a [FlagSet]. */
        @JvmField val flagSet = FlagSet(*flags.toIntArray())

        fun contains(flag: Int): Boolean = flag in flags
        fun containsAny(vararg flags: Int): Boolean = flags.any { it in this.flags }
    }

    /** One event, told to each listener in turn. */
    fun interface ListenerEvent {
        fun invoke(listener: Listener)
    }

    /** The listeners; events are queued and told together, then onEvents follows with their flags. */
    inner class ListenerSet {
        private val listeners = CopyOnWriteArraySet<Listener>()
        private val queued = ArrayList<Pair<Int, ListenerEvent>>()

        fun add(listener: Listener) {
            listeners.add(listener)
        }

        fun remove(listener: Listener) {
            listeners.remove(listener)
        }

        fun queueEvent(flag: Int, event: ListenerEvent) {
            queued.add(flag to event)
        }

        fun flushEvents() {
            if (queued.isEmpty()) return
            val batch = ArrayList(queued)
            queued.clear()
            val flags = batch.mapTo(LinkedHashSet()) { it.first }
            for (listener in listeners) {
                for ((_, event) in batch) event.invoke(listener)
                listener.onEvents(this@Player, Events(flags))
            }
        }

        fun sendEvent(flag: Int, event: ListenerEvent) {
            queueEvent(flag, event)
            flushEvents()
        }
    }

    /** Analytics listeners; the player tells those that implement [AnalyticsListener]. */
    class AnalyticsDispatcher {
        val listeners: MutableSet<Any> = CopyOnWriteArraySet()

        fun dispatch(block: (AnalyticsListener) -> Unit) {
            for (listener in listeners) if (listener is AnalyticsListener) block(listener)
        }
    }

    interface AnalyticsListener {
        fun onPlaybackStateChanged(playbackState: Int, positionMs: Long) {}
        fun onIsPlayingChanged(isPlaying: Boolean, positionMs: Long) {}
        fun onMediaItemTransition(mediaItem: MediaEntry?, positionMs: Long) {}
    }

    /** A message to the playback thread; the stand-in has none, so the messages are kept in order. */
    class Message(val what: Int, val arg1: Int, val arg2: Int, val obj: Any?, private val target: MessageHandler) {
        fun send() {
            target.sent.add(this)
        }
    }

    class MessageHandler {
        val sent: MutableList<Message> = ArrayList()

        fun obtainMessage(what: Int, obj: Any?): Message = Message(what, 0, 0, obj, this)

        fun obtainMessage(what: Int, arg1: Int, arg2: Int): Message = Message(what, arg1, arg2, null, this)
    }

    class InternalPlayer {
        val handler = MessageHandler()
    }

    val applicationLooper: Looper = Looper.myLooper() ?: Looper.getMainLooper()
    private val clockHandler = Handler(applicationLooper)
    val mediaSourceBuilder: MediaSourceBuilder = builder.mediaSourceBuilder
    val audioAttributes: AudioSettings? = builder.audioAttributes
    val handleAudioFocus: Boolean = builder.handleAudioFocus

    val window = TimelineWindow()
    val listeners = ListenerSet()
    val analyticsDispatcher = AnalyticsDispatcher()
    val internalPlayer = InternalPlayer()
    var preloadConfiguration = PreloadConfig(0L)
    var pauseAtEndOfMediaItems = false
    var volume = 1.0f
    var cueGroup = SubtitleCues(emptyList())

    private val items = ArrayList<MediaEntry>()
    private var itemIndex = 0
    private var state = STATE_IDLE
    private var playWhenReady = false
    private var params = PlaybackParams(1.0f, 1.0f)
    private var trackParams = TrackParams(TrackParamsBuilder())
    private var tracks = PlayerTracks(emptyList())
    // Position at the last change, and the clock time then; while playing, time moves it on.
    private var basePositionMs = 0L
    private var baseRealtimeMs = SystemClock.elapsedRealtime()
    private val endOfItem = Runnable { onItemEnded() }

    /** The player may be used only on the thread it was made on, as the real one asks. */
    fun verifyThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw IllegalStateException("Player is accessed on the wrong thread")
        }
    }

    fun currentTimeline(): MediaTimeline = TimelineImpl(Array(items.size) { SingleItemTimeline(items[it], durationOf(items[it]) * 1000L) })

    // What the playback side of a real player reports back: the state as a snapshot, the playlist,
    // and the operations and position jumps that are still to be told; see updateState.
    @JvmField var playbackState = PlaybackSnapshot(TimelineImpl(emptyArray()), PeriodId(null, -1), 0L, 0L)
    @JvmField val playlist: MutableList<PlaylistItem> = ArrayList()
    @JvmField val period = TimelinePeriod()
    @JvmField var pendingOps = 0
    @JvmField var pendingFlag = false
    @JvmField var pendingPosition = 0
    /** While an item is being switched: its index (-1 none) and position. */
    @JvmField var currentIndex = -1
    @JvmField var currentPositionMs = 0L

    fun getCurrentWindowIndex(): Int = if (currentIndex != -1) currentIndex else itemIndex

    /** Takes a state reported by the playback side, and tells the listeners what changed. */
    fun updateState(
        snapshot: PlaybackSnapshot,
        timelineChangeReason: Int,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        discontinuityStartPositionMs: Long,
        oldWindowIndex: Int,
        repeatCurrentItem: Boolean,
    ) {
        val previous = playbackState
        playbackState = snapshot
        currentIndex = -1
        if (previous.timeline !== snapshot.timeline) {
            listeners.queueEvent(EVENT_TIMELINE_CHANGED) { it.onTimelineChanged(snapshot.timeline, timelineChangeReason) }
        }
        if (positionDiscontinuity) {
            listeners.queueEvent(EVENT_POSITION_DISCONTINUITY) { it.onPositionDiscontinuity(discontinuityReason) }
        }
        listeners.flushEvents()
    }

    /** The snapshot and playlist follow each change that the stand-in makes itself. */
    private fun syncSnapshot() {
        val timeline = currentTimeline()
        playlist.clear()
        items.mapTo(playlist) { PlaylistItem(it.mediaId, SingleItemTimeline(it, durationOf(it) * 1000L)) }
        playbackState = PlaybackSnapshot(timeline, PeriodId(currentMediaItem()?.mediaId, -1), basePositionMs, basePositionMs)
    }

    fun currentMediaItem(): MediaEntry? = items.getOrNull(itemIndex)

    fun currentTracks(): PlayerTracks = tracks

    fun playbackState(): Int = state

    fun playWhenReady(): Boolean = playWhenReady

    fun isPlaying(): Boolean = playWhenReady && state == STATE_READY

    fun isCommandAvailable(command: Int): Boolean = command in 1..35

    fun duration(): Long {
        val item = currentMediaItem() ?: return TIME_UNSET
        return durationOf(item)
    }

    private fun durationOf(item: MediaEntry): Long {
        val clip = item.clippingConfiguration
        val end = if (clip.endPositionMs == Long.MIN_VALUE) ITEM_DURATION_MS else minOf(clip.endPositionMs, ITEM_DURATION_MS)
        return maxOf(0L, end - clip.startPositionMs)
    }

    fun currentPosition(): Long {
        if (items.isEmpty()) return 0L
        var position = basePositionMs
        if (isPlaying()) {
            position += ((SystemClock.elapsedRealtime() - baseRealtimeMs) * params.speed).toLong()
        }
        return minOf(position, duration())
    }

    /** Nothing is loaded from the network, so all of the item counts as buffered once it is prepared. */
    fun bufferedPosition(): Long = if (state == STATE_IDLE) currentPosition() else duration().coerceAtLeast(0L)

    fun playbackParams(): PlaybackParams = params

    fun setPlaybackParams(playbackParams: PlaybackParams) {
        verifyThread()
        if (playbackParams == params) return
        rebase()
        params = playbackParams
        scheduleEnd()
        listeners.sendEvent(EVENT_PLAYBACK_PARAMETERS_CHANGED) { it.onPlaybackParametersChanged(playbackParams) }
    }

    fun trackSelectionParams(): TrackParams = trackParams

    fun setTrackSelectionParams(params: TrackParams) {
        verifyThread()
        trackParams = params
        val previous = tracks
        tracks = tracks.withSelection(params)
        listeners.queueEvent(EVENT_TRACK_SELECTION_PARAMETERS_CHANGED) { it.onTrackSelectionParametersChanged(params) }
        // As with a real player, the tracks count as changed only when the selection came out different.
        if (!tracks.sameSelection(previous)) {
            val current = tracks
            listeners.queueEvent(EVENT_TRACKS_CHANGED) { it.onTracksChanged(current) }
        }
        listeners.flushEvents()
    }

    fun createMediaSources(mediaItems: List<MediaEntry>): List<MediaSourceBuilder.Source> =
        mediaItems.map { mediaSourceBuilder.createMediaSource(it) }

    fun setMediaSources(sources: List<MediaSourceBuilder.Source>, resetPosition: Boolean) {
        verifyThread()
        val previous = currentMediaItem()
        items.clear()
        sources.mapTo(items) { it.mediaItem }
        if (resetPosition || itemIndex >= items.size) {
            itemIndex = 0
            basePositionMs = 0L
        }
        baseRealtimeMs = SystemClock.elapsedRealtime()
        if (items.isEmpty() && state != STATE_IDLE) {
            setState(STATE_ENDED)
        }
        syncSnapshot()
        val timeline = playbackState.timeline
        listeners.queueEvent(EVENT_TIMELINE_CHANGED) { it.onTimelineChanged(timeline, 0) }
        queueTransition(previous, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED)
        listeners.flushEvents()
        scheduleEnd()
    }

    fun removeMediaItems(fromIndex: Int, toIndex: Int) {
        verifyThread()
        val to = minOf(toIndex, items.size)
        if (fromIndex >= to) return
        val previous = currentMediaItem()
        val removedCurrent = itemIndex in fromIndex until to
        items.subList(fromIndex, to).clear()
        if (removedCurrent) {
            itemIndex = minOf(fromIndex, maxOf(items.size - 1, 0))
            basePositionMs = 0L
            baseRealtimeMs = SystemClock.elapsedRealtime()
        } else if (itemIndex >= to) {
            itemIndex -= to - fromIndex
        }
        if (items.isEmpty() && state != STATE_IDLE) {
            setState(STATE_ENDED)
        }
        syncSnapshot()
        val timeline = playbackState.timeline
        listeners.queueEvent(EVENT_TIMELINE_CHANGED) { it.onTimelineChanged(timeline, 0) }
        queueTransition(previous, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED)
        listeners.flushEvents()
        scheduleEnd()
    }

    fun prepare() {
        verifyThread()
        if (state != STATE_IDLE) return
        rebase()
        setState(if (items.isEmpty()) STATE_ENDED else STATE_BUFFERING)
        listeners.flushEvents()
        if (state == STATE_BUFFERING) {
            // Nothing to load: the item is ready as soon as the looper runs again.
            clockHandler.post {
                if (state == STATE_BUFFERING) {
                    rebase()
                    setState(STATE_READY)
                    // The stand-in decodes nothing: its first frame counts as shown once it is ready.
                    listeners.queueEvent(EVENT_RENDERED_FIRST_FRAME) { it.onRenderedFirstFrame() }
                    listeners.flushEvents()
                    scheduleEnd()
                }
            }
        }
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        verifyThread()
        setPlayWhenReadyInternal(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
        listeners.flushEvents()
    }

    /** Sets whether to play, for a change of [reason] that the player's own parts make (3: the audio became noisy). */
    fun updatePlayback(reason: Int, playWhenReady: Boolean) {
        verifyThread()
        setPlayWhenReadyInternal(playWhenReady, reason)
        listeners.flushEvents()
    }

    fun seekTo(positionMs: Long) {
        verifyThread()
        if (items.isEmpty()) return
        basePositionMs = positionMs.coerceIn(0L, duration())
        baseRealtimeMs = SystemClock.elapsedRealtime()
        syncSnapshot()
        if (state == STATE_ENDED) setState(STATE_READY)
        listeners.queueEvent(EVENT_POSITION_DISCONTINUITY) { it.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK) }
        listeners.flushEvents()
        scheduleEnd()
    }

    /** Stops playback; the items stay, and the position is kept. */
    fun stopInternal(error: Any?) {
        verifyThread()
        rebase()
        clockHandler.removeCallbacks(endOfItem)
        setState(STATE_IDLE)
        listeners.flushEvents()
    }

    private fun rebase() {
        basePositionMs = currentPosition()
        baseRealtimeMs = SystemClock.elapsedRealtime()
        syncSnapshot()
    }

    private fun setState(newState: Int) {
        if (newState == state) return
        val wasPlaying = isPlaying()
        state = newState
        val position = basePositionMs
        listeners.queueEvent(EVENT_PLAYBACK_STATE_CHANGED) { it.onPlaybackStateChanged(newState) }
        analyticsDispatcher.dispatch { it.onPlaybackStateChanged(newState, position) }
        queueIsPlaying(wasPlaying)
    }

    private fun setPlayWhenReadyInternal(value: Boolean, reason: Int) {
        if (value == playWhenReady) return
        rebase()
        val wasPlaying = isPlaying()
        playWhenReady = value
        listeners.queueEvent(EVENT_PLAY_WHEN_READY_CHANGED) { it.onPlayWhenReadyChanged(value, reason) }
        queueIsPlaying(wasPlaying)
        scheduleEnd()
    }

    private fun queueIsPlaying(wasPlaying: Boolean) {
        val playing = isPlaying()
        if (playing != wasPlaying) {
            val position = basePositionMs
            listeners.queueEvent(EVENT_IS_PLAYING_CHANGED) { it.onIsPlayingChanged(playing) }
            analyticsDispatcher.dispatch { it.onIsPlayingChanged(playing, position) }
        }
    }

    private fun queueTransition(previous: MediaEntry?, reason: Int) {
        val current = currentMediaItem()
        if (current !== previous) {
            listeners.queueEvent(EVENT_MEDIA_ITEM_TRANSITION) { it.onMediaItemTransition(current, reason) }
            analyticsDispatcher.dispatch { it.onMediaItemTransition(current, basePositionMs) }
        }
    }

    /** While playing, the end of the current item is due after the time that is left at this speed. */
    private fun scheduleEnd() {
        clockHandler.removeCallbacks(endOfItem)
        if (!isPlaying()) return
        val left = duration() - currentPosition()
        clockHandler.postDelayed(endOfItem, maxOf(0L, (left / params.speed).toLong()))
    }

    private fun onItemEnded() {
        if (!isPlaying()) return
        basePositionMs = duration()
        baseRealtimeMs = SystemClock.elapsedRealtime()
        if (pauseAtEndOfMediaItems) {
            setPlayWhenReadyInternal(false, PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM)
        }
        if (itemIndex + 1 < items.size) {
            val previous = currentMediaItem()
            itemIndex++
            basePositionMs = 0L
            baseRealtimeMs = SystemClock.elapsedRealtime()
            syncSnapshot()
            queueTransition(previous, MEDIA_ITEM_TRANSITION_REASON_AUTO)
        } else {
            setState(STATE_ENDED)
        }
        listeners.flushEvents()
        scheduleEnd()
    }

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
        const val TIME_UNSET = -9223372036854775807L
        /** The stand-in decodes nothing, so every item is taken to last this long (unless clipped shorter). */
        const val ITEM_DURATION_MS = 60_000L

        const val EVENT_TIMELINE_CHANGED = 0
        const val EVENT_MEDIA_ITEM_TRANSITION = 1
        const val EVENT_TRACKS_CHANGED = 2
        const val EVENT_PLAYBACK_STATE_CHANGED = 4
        const val EVENT_PLAY_WHEN_READY_CHANGED = 5
        const val EVENT_IS_PLAYING_CHANGED = 7
        const val EVENT_POSITION_DISCONTINUITY = 11
        const val EVENT_PLAYBACK_PARAMETERS_CHANGED = 12
        const val EVENT_TRACK_SELECTION_PARAMETERS_CHANGED = 19
        const val EVENT_VOLUME_CHANGED = 22
        const val EVENT_CUES = 27
        const val EVENT_RENDERED_FIRST_FRAME = 26

        const val PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1
        const val PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM = 5
        const val MEDIA_ITEM_TRANSITION_REASON_AUTO = 1
        const val MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED = 3
        const val DISCONTINUITY_REASON_SEEK = 1
    }
}
