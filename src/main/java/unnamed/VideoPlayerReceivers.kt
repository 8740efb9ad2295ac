package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json

/** A movie as a player screen shows it: its id and title. */
data class MovieRef(val id: String, val title: String)

/** A video quality the viewer may pick: its height in lines; a premium one needs the subscription. */
data class VideoQuality(val height: Int, val isPremium: Boolean)

/** The subtitles mode of the player, kept as JSON in the player settings. */
typealias PlaybackMode = SubtitlePreferences

/**
 * The single video player's screen. A set bit of copyOf's mask keeps that field of the state (bit
 * i is the i-th field below).
 */
data class VideoPlayerState(
    val movie: MovieRef,
    val episode: EpisodeInfo,
    val isSubscribed: Boolean,
    val controlsVisible: Boolean,
    val panelVisible: Boolean,
    val likeState: UserMovie,
    val audioLanguage: AudioLanguage?,
    val subtitles: SubtitlePreferences?,
    val isLoading: Boolean,
    val quality: VideoQuality?,
    val speed: PlaybackSpeed?,
    val shareRequested: Boolean,
) {
    companion object {
        @JvmStatic
        fun copyOf(
            state: VideoPlayerState,
            controlsVisible: Boolean,
            likeState: UserMovie?,
            audioLanguage: AudioLanguage?,
            subtitles: SubtitlePreferences?,
            episode: EpisodeInfo?,
            quality: VideoQuality?,
            speed: PlaybackSpeed?,
            shareRequested: Boolean,
            mask: Int,
        ): VideoPlayerState = state.copy(
            episode = if (mask and 2 != 0 || episode == null) state.episode else episode,
            controlsVisible = if (mask and 8 != 0) state.controlsVisible else controlsVisible,
            likeState = if (mask and 32 != 0 || likeState == null) state.likeState else likeState,
            audioLanguage = if (mask and 64 != 0) state.audioLanguage else audioLanguage,
            subtitles = if (mask and 128 != 0) state.subtitles else subtitles,
            quality = if (mask and 512 != 0) state.quality else quality,
            speed = if (mask and 1024 != 0) state.speed else speed,
            shareRequested = if (mask and 2048 != 0) state.shareRequested else shareRequested,
        )
    }
}

/** What the player screen sends to its view model. */
sealed interface PlayerEvent

enum class PlayerEvents : PlayerEvent {
    Back,
    Close,
    PlayPause,
    Tap,
    Like,
    ClosePanel,
    Share,
    OpenEpisodes,
    KeepControls,
    SpeedClicked,
    QualityClicked,
}

data class ModeSelected(val mode: PlaybackMode) : PlayerEvent

data class LanguageSelected(val language: AudioLanguage) : PlayerEvent

data class SpeedSelected(val speed: PlaybackSpeed) : PlayerEvent

data class QualitySelected(val quality: VideoQuality?) : PlayerEvent

/** The player's stored settings: the subtitles mode (as JSON), the audio language, the speed and the chosen quality. */
interface PlayerSettingsStore {
    val json: Json
    var selectedQuality: VideoQuality?

    suspend fun saveSubtitles(value: String)

    suspend fun saveAudioLanguage(code: String)

    suspend fun saveSpeed(speed: PlaybackSpeed)
}

/** Stores one player setting: mode 1 the subtitles mode, mode 0 the audio language. */
class SaveSettingTask(
    private val settings: PlayerSettingsStore,
    private val value: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 1) settings.saveSubtitles(value) else settings.saveAudioLanguage(value)
    }
}

/** Stores the playback speed the viewer picked. */
class SharedTask(
    private val settings: PlayerSettingsStore,
    private val speed: PlaybackSpeed,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = settings.saveSpeed(speed)
}

/** The player's analytics: clicks through [tracker], and the speed and quality the viewer picks. */
class PlayerAnalytics(@JvmField val tracker: AnalyticsTracker) {
    fun logSpeed(movieId: String, episodeId: String, speed: PlaybackSpeed) =
        tracker.logEvent("select_speed", "player", mapOf("movie_id" to StringParam(movieId), "episode_id" to StringParam(episodeId), "speed" to NumberParam(speed.speed.toDouble())))

    fun logQuality(movieId: String, episodeId: String, quality: VideoQuality?) =
        tracker.logEvent("select_quality", "player", mapOf("movie_id" to StringParam(movieId), "episode_id" to StringParam(episodeId), "quality" to IntParam(quality?.height ?: 0)))
}

/** Opens the paywall from [source] (e.g. a premium quality). */
class OpenPaywallAction(private val source: String, private val onOpen: (String) -> Unit) : () -> Unit {
    override fun invoke() = onOpen(source)
}

/** How a player screen opens the paywall. */
class PaywallLauncher(@JvmField val open: () -> Unit)

/**
 * The single video player's view model, as ReceiverDispatcher's kind 12 (its event handler) uses
 * it: the shared [player], the stored [settings], the UI state in [stateStore], the auto-hide
 * job of the controls and the ways out (close, the episodes list, the paywall).
 */
interface VideoPlayerViewModel {
    val isStandalone: Boolean
    val scope: CoroutineScope
    val ioScope: CoroutineScope
    val stateStore: StateHolder<VideoPlayerState>
    val settings: PlayerSettingsStore
    val player: VideoPlayer
    val analytics: PlayerAnalytics
    var hideJob: Job?
    val onOpenEpisodes: () -> Unit
    val paywallLauncher: PaywallLauncher

    val state: VideoPlayerState
        get() = stateStore.value

    /** Leaves the player; a standalone player closes its screen, an embedded one goes back. */
    fun close(standalone: Boolean)

    fun setControlsVisible(visible: Boolean) = stateStore.reduce { it.copy(controlsVisible = visible) }

    fun setPanelVisible(visible: Boolean) = stateStore.reduce { it.copy(panelVisible = visible) }

    /** Shares the movie once the state asks for it, then clears the request. */
    suspend fun share()

    /** Likes or unlikes the movie at the backend and keeps the answer in the state. */
    suspend fun toggleLike()
}

/** The player's work: mode 1 hides the controls after a while, mode 2 shares, mode 4 toggles the like. */
class PlayerTask(
    private val viewModel: VideoPlayerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            1 -> {
                delay(CONTROLS_TIMEOUT_MS)
                viewModel.setControlsVisible(false)
            }
            2 -> viewModel.share()
            4 -> viewModel.toggleLike()
        }
    }

    private companion object {
        const val CONTROLS_TIMEOUT_MS = 3000L
    }
}
