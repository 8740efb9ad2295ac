/*
 * Wraps a media Player built in the constructor and publishes its state through mutable value
 * flows, each paired with a read-only view for observers. The constructor builds the player with
 * audio focus handling, sets a preload configuration and pausing at the end of media items, and
 * registers listeners and analytics collectors. loadAndPlay drives a new video: it stops the
 * player, stores the source, sets one media entry, applies volume, speed and track limit, and
 * prepares the player paused. It then starts updateProgress, which republishes progress and
 * reposts itself on the main handler until the playback state is 1 or 4.
 */
package unnamed

import android.app.Application
import android.net.Uri
import android.os.Handler
import android.os.Looper
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

public class VideoPlayer(
    application: Application,
    coroutineScope: CoroutineScope,
    val loggerHolder: LoggerHolder,
    val listenerHolder: ListenerHolder,
) : V9.VideoPlayer {
    /**
     * Language searched first by selectPreferredTrack; set by setSource, and when null the first
     * app locale's language is used instead.
     */
    var preferredLanguage: String? = null

    /**
     * Main-thread handler on which updateProgress posts progressRunnable.
     */
    val mainHandler: Handler
    val analyticsCollector: AnalyticsCollector
    val currentMediaId: MutableValueFlow<Any?>
    val progressState: MutableValueFlow<PlaybackProgress?>
    val playWhenReady: MutableValueFlow<Boolean>
    val isBuffering: MutableValueFlow<Boolean>
    val trackOverride: MutableValueFlow<Any?>
    val isLoading: MutableValueFlow<Boolean>
    val volumeEnabled: MutableValueFlow<Boolean>
    val subtitleTrack: MutableValueFlow<Any?>
    val videoSource: MutableValueFlow<VideoSource?>
    val audioTrack: MutableValueFlow<Any?>
    /**
     * Read-only views of the mutable flows above, handed to observers.
     */
    val currentMediaIdFlow: ValueFlow<Any?>
    val progressFlow: ValueFlow<PlaybackProgress?>
    val playWhenReadyFlow: ValueFlow<Boolean>
    val isBufferingFlow: ValueFlow<Boolean>
    val trackOverrideFlow: ValueFlow<Any?>
    val isLoadingFlow: ValueFlow<Boolean>
    val volumeEnabledFlow: ValueFlow<Boolean>
    val player: Player
    val subtitleTrackState: ValueFlow<Any?>
    val audioTrackState: ValueFlow<Any?>
    val progressRunnable: ProgressRunnable

    /** The media ids the player holds: the current video's, once it has one. */
    override val playerCache: kotlinx.coroutines.flow.Flow<Set<String>>
        get() = currentMediaIdFlow.map { setOfNotNull((it as VideoId?)?.id) }

    /** The video the player holds, and whether it is paused (not set to play when ready). */
    val activeKey: kotlinx.coroutines.flow.Flow<VideoId?> by lazy { currentMediaIdFlow.map { it as VideoId? } }
    val isPaused: kotlinx.coroutines.flow.Flow<Boolean> by lazy { playWhenReadyFlow.map { !it } }

    /** Whether the current video's first frame is shown; false again with each new video. */
    val isFirstFrameRendered: MutableValueFlow<Boolean> = ValueFlows.mutable(false)

    /** The playback events that the content screens follow: the progress of what the player plays. */
    val playbackEvents: ValueFlow<PlaybackProgress?> get() = progressFlow

    init {
        mainHandler = Handler(Looper.getMainLooper())
        val statsTracker = PlaybackStatsTracker()
        analyticsCollector = AnalyticsCollector(statsTracker, loggerHolder)
        currentMediaId = ValueFlows.mutable(null)
        progressState = ValueFlows.mutable(null)
        playWhenReady = ValueFlows.mutable(true)
        isBuffering = ValueFlows.mutable(false)
        trackOverride = ValueFlows.mutable(null)
        isLoading = ValueFlows.mutable(false)
        volumeEnabled = ValueFlows.mutable(true)
        subtitleTrack = ValueFlows.mutable(null)
        videoSource = ValueFlows.mutable(null)
        audioTrack = ValueFlows.mutable(null)
        currentMediaIdFlow = FlowUtils.readOnly(currentMediaId)
        progressFlow = FlowUtils.readOnly(progressState)
        playWhenReadyFlow = FlowUtils.readOnly(playWhenReady)
        isBufferingFlow = FlowUtils.readOnly(isBuffering)
        trackOverrideFlow = FlowUtils.readOnly(trackOverride)
        isLoadingFlow = FlowUtils.readOnly(isLoading)
        volumeEnabledFlow = FlowUtils.readOnly(volumeEnabled)

        val sourceBuilder = MediaSourceBuilder(application)
        sourceBuilder.setLoadPolicy(LoadPolicy(50, 2))
        val builder = PlayerBuilder(application, sourceBuilder)
        val audioSettings = AudioSettings(3)
        // Settings are written only while buildCalled is false; setting it to true before creating
        // the Player marks the builder as used, so a further check on it would fail.
        StateChecks.checkState(!builder.buildCalled)
        builder.audioAttributes = audioSettings
        builder.handleAudioFocus = true
        StateChecks.checkState(!builder.buildCalled)
        builder.buildCalled = true
        player = Player(builder)

        // Subtitle state combines subtitleTrack with videoSource and is shared in coroutineScope,
        // starting at null; audioTrackState maps audioTrack the same way.
        subtitleTrackState = FlowUtils.stateIn(
            CombinedFlow(subtitleTrack, videoSource, CombineTransform(3, null, 1)),
            coroutineScope,
            SharingModes.DEFAULT,
            null,
        )
        audioTrackState = FlowUtils.stateIn(
            MappedFlow(audioTrack, 7),
            coroutineScope,
            SharingModes.DEFAULT,
            null,
        )

        val preloadConfig = PreloadConfig(Long.MIN_VALUE)
        player.verifyThread()
        // The configuration is stored and sent to the internal player only when it differs from
        // the current one, so an equal value sends no message.
        val changed = player.preloadConfiguration != preloadConfig
        val internalPlayer = player.internalPlayer
        if (changed) {
            player.preloadConfiguration = preloadConfig
            internalPlayer.handler.obtainMessage(28, preloadConfig).send()
        }
        player.verifyThread()
        // Pausing at the end of media items is switched on once, with a message to the internal
        // player only when it was off.
        if (!player.pauseAtEndOfMediaItems) {
            player.pauseAtEndOfMediaItems = true
            internalPlayer.handler.obtainMessage(23, 1, 0).send()
        }

        val listeners = player.listeners
        // Player listeners get the load bridge for listenerHolder and an event listener bound to
        // this player; the stats tracker and analytics collector go to the analytics dispatcher.
        listeners.add(VideoLoadBridge(listenerHolder))
        listeners.add(PlayerEventListener(this, 1))
        val analyticsDispatcher = player.analyticsDispatcher
        analyticsDispatcher.listeners.add(statsTracker)
        analyticsDispatcher.listeners.add(analyticsCollector)
        progressRunnable = ProgressRunnable(this, 22)
    }

    /**
     * Scans the windows of the current timeline for a media id; for three windows whose second
     * holds the id the result is 1, and with no match it is null instead of -1.
     */
    public fun indexOfMediaItem(mediaId: String): Int? {
        val index = (0 until player.currentTimeline().windowCount()).indexOfFirst {
            player.currentTimeline().getWindow(it, player.window, 0L).mediaItem.mediaId == mediaId
        }
        return if (index != -1) index else null
    }

    public fun play() {
        (loggerHolder.logger as TagLogger).log("VideoPlayer", "play")
        // updateProgress caps the position at the duration, so a finished video reads as position
        // equal to duration, for example 60000 of 60000, and is sought back to 0 before playing
        // again.
        val value = progressFlow.value as PlaybackProgress?
        if (value != null && value.position == value.duration) {
            player.seekTo(0L)
        }
        player.setPlayWhenReady(true)
    }

    public fun playOrPause() {
        (loggerHolder.logger as TagLogger).log("VideoPlayer", "playOrPause")
        if (player.isCommandAvailable(1)) {
            if (player.isPlaying()) {
                (loggerHolder.logger as TagLogger).log("VideoPlayer", "pause")
                player.setPlayWhenReady(false)
            } else {
                // Resuming goes through play so that a finished video restarts from the beginning.
                play()
            }
        }
    }

    public fun setVolumeEnabled(volume: Boolean) {
        // Volume is either full or silent: true maps to 1.0 and false to 0.0, and the clamp keeps
        // the level within 0 to 1.
        val level = if (volume) 1.0f else 0.0f
        player.verifyThread()
        val clamped = level.coerceIn(0.0f, 1.0f)
        // Only a changed level updates the player, messages the internal player and sends a volume
        // event to listeners.
        if (player.volume != clamped) {
            player.volume = clamped
            player.internalPlayer.handler.obtainMessage(32, clamped).send()
            player.listeners.sendEvent(22, VolumeEvent(clamped))
        }
        // The flag is set with a compare-and-set loop, and is written even when the player's level
        // did not change.
        do {
            val current = volumeEnabled.value
        } while (!volumeEnabled.compareAndSet(current, volume))
    }

    public fun selectPreferredTrack() {
        if (!player.isCommandAvailable(30)) {
            return
        }
        val language = preferredLanguage
        // Search order: the preferred language, or the first app locale's language when none is
        // set, then English, then the first track of type 1; if all fail, null is passed to
        // selectTrack.
        var track: TrackOption? = if (language != null) {
            TrackSelections.findTrack(player, 1, language)
        } else {
            TrackSelections.findTrack(player, 1, AppLocales.current().first().locale.language)
        }
        if (track == null) {
            track = TrackSelections.findTrack(player, 1, "en")
            if (track == null) {
                track = TrackSelections.tracksOfType(player.currentTracks(), 1).firstOrNull()
            }
        }
        TrackSelections.selectTrack(player, track, 1)
    }

    public fun setSource(
        source: VideoSource,
        preferredAudioLanguage: String?,
        analyticsContext: MediaSource?,
        listener: VideoLoadListener?,
    ) {
        // Only stores state and does not touch the player; the source is swapped in with a
        // compare-and-set loop, so videoSource ends up holding the given source.
        listenerHolder.listener = listener
        do {
            val oldValue = videoSource.value
        } while (!videoSource.compareAndSet(oldValue, source))
        preferredLanguage = preferredAudioLanguage
        analyticsCollector.analyticsContext = analyticsContext
    }

    public fun setTrackOverride(override: TrackOverride?) {
        if (!player.isCommandAvailable(29)) {
            return
        }
        val params = player.trackSelectionParams() as TrackParams
        val builder = TrackParamsBuilder(params)
        // With no override the limit is set to Int.MAX_VALUE; otherwise to the override's limit.
        if (override == null) {
            builder.setLimit(Int.MAX_VALUE)
        } else {
            builder.setLimit(override.limit)
        }
        player.setTrackSelectionParams(TrackParams(builder))
    }

    public fun applySubtitleTrack() {
        if (!player.isCommandAvailable(30)) {
            return
        }
        val value = videoSource.value ?: return
        // NoSubtitles selects no track; DeviceLanguageSubtitles tries the app locale's language,
        // then English; LanguageSubtitles tries its own language, then the locale, then English; a
        // null result is still passed to selectTrack.
        val track: TrackOption? = when (value) {
            is NoSubtitles -> null
            is DeviceLanguageSubtitles ->
                TrackSelections.findTextTrack(player, AppLocales.current().first().locale.language)
                    ?: TrackSelections.findTrack(player, 3, "en")
            is LanguageSubtitles ->
                TrackSelections.findTextTrack(player, value.language)
                    ?: TrackSelections.findTextTrack(player, AppLocales.current().first().locale.language)
                    ?: TrackSelections.findTrack(player, 3, "en")
        }
        TrackSelections.selectTrack(player, track, 3)
    }

    public fun stop() {
        (loggerHolder.logger as TagLogger).log("VideoPlayer", "stop")
        player.verifyThread()
        // Stops playback, clears the shown cues with an empty list, then removes every media item,
        // as the range runs from 0 to Int.MAX_VALUE.
        player.stopInternal(null)
        player.cueGroup = SubtitleCues(ImmutableLists.of())
        player.removeMediaItems(0, Int.MAX_VALUE)
    }

    public fun stopIfCurrent(videoId: VideoId) {
        (loggerHolder.logger as TagLogger).log("VideoPlayer", "stop: videoId=${videoId.id}")
        val currentMediaItem: MediaEntry? = player.currentMediaItem()
        // Stops only when the current item's media id equals the given id; with no current item
        // the comparison is null against the id.
        if (currentMediaItem?.mediaId == videoId.id) {
            stop()
        }
    }

    public fun updateProgress() {
        // Negative readings are clamped to 0, and position and buffered position are capped at the
        // duration; a zero duration publishes null instead of progress.
        var duration: Long = player.duration()
        if (duration < 0L) {
            duration = 0L
        }
        var bufferedPosition: Long = player.bufferedPosition()
        if (bufferedPosition < 0L) {
            bufferedPosition = 0L
        }
        var currentPosition: Long = player.currentPosition()
        if (currentPosition < 0L) {
            currentPosition = 0L
        }
        if (duration == 0L) {
            progressState.value = null
        } else {
            progressState.value = PlaybackProgress(min(currentPosition, duration), min(bufferedPosition, duration), duration)
        }
        // Any pending update is removed before rescheduling, so at most one progressRunnable is
        // queued from here.
        mainHandler.removeCallbacks(progressRunnable)
        val playbackState: Int = player.playbackState()
        // No further updates are scheduled in states 1 and 4.
        if (playbackState != 1 && playbackState != 4) {
            var updateDelayMs: Long = 1000L
            // Worked example while playing in state 3: position 12345 gives 345, so the delay is
            // 655; position 12900 gives 900, 100 is under 200, so the delay becomes 1100.
            // Otherwise it stays 1000.
            if (player.playWhenReady() && playbackState == 3) {
                // Schedule the next update near the next whole second of the position.
                val positionMs: Long = currentPosition % 1000L
                updateDelayMs = 1000L - positionMs
                if (updateDelayMs < 200L) {
                    updateDelayMs = 2000L - positionMs
                }
            }
            mainHandler.postDelayed(progressRunnable, updateDelayMs)
        }
    }

    companion object {
        @JvmStatic
        public fun loadAndPlay(
            videoPlayer: VideoPlayer,
            videoId: VideoId,
            url: String,
            source: VideoSource,
            audioLanguage: String?,
            volumeOn: Boolean,
            analyticsContext: MediaSource?,
            listener: VideoLoadListener?,
            defaults: Int,
        ) {
            val speed = PlaybackSpeed.DEFAULT
            // Bit 0x40 of defaults means the volume flag was not given; volume is then on.
            val volume = if ((defaults and 0x40) != 0) true else volumeOn
            val player = videoPlayer.player
            (videoPlayer.loggerHolder.logger as TagLogger).log("VideoPlayer", "loadAndPlay: videoId=${videoId.id}")
            // The previous video is stopped and its items removed before the new source and
            // listener are stored.
            videoPlayer.stop()
            videoPlayer.setSource(source, audioLanguage, analyticsContext, listener)
            val clipBuilder = ClipBuilder()
            val subtitleConfigs = ImmutableLists.of<Any>()
            val liveSettingsBuilder = LiveSettingsBuilder()
            val requestInfo = RequestInfo.EMPTY
            val mediaId = videoId.id
            val uri = Uri.parse(url)
            val location = if (uri != null) {
                MediaLocation(uri, null, null, emptyList(), subtitleConfigs, -9223372036854775807L)
            } else {
                null
            }
            val mediaEntry = MediaEntry(
                mediaId,
                ClipProperties(clipBuilder),
                location,
                LiveSettings(liveSettingsBuilder),
                MediaEntry.Metadata.EMPTY,
                requestInfo,
            )
            val mediaEntries = ImmutableLists.of(mediaEntry)
            player.verifyThread()
            player.setMediaSources(player.createMediaSources(mediaEntries), true)
            videoPlayer.setVolumeEnabled(volume)
            val playbackParams = player.playbackParams()
            // Speed comes from the default speed while the current pitch is kept.
            player.setPlaybackParams(PlaybackParams(speed.speed, playbackParams.pitch))
            // Clearing the override sets the track limit to Int.MAX_VALUE.
            videoPlayer.setTrackOverride(null)
            // The player is prepared paused; playback waits until playWhenReady is set true, as
            // play does.
            player.setPlayWhenReady(false)
            player.prepare()
            videoPlayer.updateProgress()
        }
    }
}
