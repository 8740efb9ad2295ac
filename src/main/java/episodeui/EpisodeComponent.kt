package episodeui

import episodecomponent.EpisodeSettings
import episodedata.EpisodeItem
import episodedata.EpisodeStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moviedata.MovieDetails
import playback.EpisodeContent
import playback.LockedContent
import playback.VideoContent
import playerdata.PlayerRepository
import tracking.AuthTracker
import unnamed.AdConfig
import unnamed.AdUnlockEpisode
import unnamed.AnalyticsTracker
import unnamed.DefaultSubtitlePreferences
import unnamed.EpisodeInfo
import unnamed.KeyedComponent
import unnamed.PlayerAdController
import unnamed.ScreenSource
import unnamed.VideoId
import unnamed.VideoPlayer

/** The episode that a component shows, and of which movie. */
data class EpisodeArgs(val isPreview: Boolean, val movieDetails: MovieDetails, val episode: EpisodeInfo)

/**
 * [adUnlock]: while the episode is locked and the backend offers an ad for it, the paywall's ad unlock.
 * [autoUnlock]: the user's setting that the coin unlock's switch shows (locked episodes are bought as they open).
 */
data class EpisodeComponentState(val content: EpisodeContent, val isLoading: Boolean, val isError: Boolean, val adUnlock: PlayerAdController? = null, val autoUnlock: Boolean = false)

/**
 * One page of the player: the episode's video, or its paywall while the episode is locked. A
 * locked episode opens by coins, by an ad (the paywall's ad unlock, [PlayerAdController], reported
 * to the backend, which then opens it) or by the subscription, which the backend checks on each
 * access; nothing else plays it.
 */
class EpisodeComponent(
    isPreview: Boolean,
    movieDetails: MovieDetails,
    episode: EpisodeItem,
    private val onChangeControllersVisibility: (Boolean) -> Unit,
    private val onOpenEpisodesList: () -> Unit,
    private val onContentOpened: (String) -> Unit,
    private val onUnlocked: () -> Unit,
    private val onFinished: (String) -> Unit,
    private val onOpenStore: () -> Unit,
    private val onOpenSubscription: () -> Unit,
    private val playerRepository: PlayerRepository,
    private val tracker: AuthTracker,
    private val settings: EpisodeSettings,
) : KeyedComponent<EpisodeComponentState>(
    EpisodeComponentState(contentOf(episode), isLoading = false, isError = false, autoUnlock = settings.episodesAutoUnlockEnabled)
) {
    val args = EpisodeArgs(isPreview, movieDetails, episode.info)

    fun contentState(): EpisodeComponentState = state

    /** The episode's video in the app's player (the graph's), and the job that follows its progress. */
    private val videoId = VideoId(ScreenSource.PLAYER, episode.info.id)
    private var playback: Job? = null

    /**
     * The episode has come on screen. Its video plays; a locked one asks the backend for access
     * (the subscription opens it), then, with auto-unlock on, buys it with coins.
     */
    fun open() {
        val info = args.episode
        tracker.analytics.logEvent("episode_open", "player", mapOf("episode_id" to info.id, "movie_id" to info.movieId))
        onContentOpened(info.id)
        (state.content as? VideoContent)?.let(::play)
        if (state.content !is LockedContent) return
        askAccess()
    }

    /** Asks the backend for the locked episode's access: open, bought at once with auto-unlock on, or its ad offer. */
    private fun askAccess() {
        val info = args.episode
        scope.launch {
            setLoading()
            val access = playerRepository.access(info.movieId, info.id)
            when {
                access.isFailure -> stateHolder.reduce { it.copy(isLoading = false, isError = true) }
                access.getOrThrow().isUnlocked -> unlock()
                settings.episodesAutoUnlockEnabled -> purchase()
                else -> {
                    val adUnlock = adUnlockOf(access.getOrThrow().adConfig)
                    state.adUnlock?.clear()
                    stateHolder.reduce { it.copy(isLoading = false, adUnlock = adUnlock) }
                }
            }
        }
    }

    /**
     * The paywall's ad unlock for the ad offer [config] (none without one, or without rewarded ads): a
     * watched ad is reported to the backend, and the episode's access is asked again (it opens it), as
     * when the offer closes.
     */
    private fun adUnlockOf(config: AdConfig?): PlayerAdController? {
        val adManager = playerRepository.adManager ?: return null
        return PlayerAdController(
            AdUnlockEpisode(args.episode.id), { loading -> stateHolder.reduce { it.copy(isLoading = loading) } },
            { askAccess() }, { askAccess() }, playerRepository.api, adManager, playerRepository.debugFlags ?: return null,
            AnalyticsTracker(tracker.analytics), config ?: return null,
        )
    }

    /** Buys the episode with coins; a short balance opens the store. */
    fun unlockWithCoins() {
        if (state.content !is LockedContent) return
        scope.launch {
            setLoading()
            purchase()
        }
    }

    /**
     * The coin unlock's switch: the user's auto-unlock setting goes to the backend, and the switch shows
     * it as stored (as SyncContinuation variant 3 does); a failure shows the error.
     * The setting is saved even if the player closes meanwhile.
     */
    fun setAutoUnlock(enabled: Boolean) {
        scope.launch {
            withContext(NonCancellable) { playerRepository.updateSettings(enabled) }.fold(
                onSuccess = { profile ->
                    stateHolder.reduce { it.copy(autoUnlock = profile.settings?.episodesAutoUnlockEnabled ?: it.autoUnlock) }
                },
                onFailure = { stateHolder.reduce { it.copy(isError = true) } },
            )
        }
    }

    fun openSubscription() = onOpenSubscription()

    fun openEpisodesList() = onOpenEpisodesList()

    fun changeControllersVisibility(visible: Boolean) = onChangeControllersVisibility(visible)

    /** The player's position, kept as the episode's resume position. */
    fun onProgress(seconds: Double) {
        stateHolder.reduce { state ->
            val video = state.content as? VideoContent ?: return@reduce state
            state.copy(content = video.copy(resumePosition = seconds))
        }
    }

    fun onEnded() = onFinished(args.episode.id)

    /**
     * Plays [video] in the app's player from its resume position. While the player holds it, its
     * position (ms) is the resume position (s) and its end ends the episode, as
     * PlayerSyncCoroutine reads a player's progress.
     */
    private fun play(video: VideoContent) {
        val player = playerRepository.player ?: return
        playback?.cancel()
        VideoPlayer.loadAndPlay(player, videoId, video.videoUrl, DefaultSubtitlePreferences, null, true, null, null, 0)
        video.resumePosition?.let { player.player.seekTo((it * 1000).toLong()) }
        player.play()
        playback = scope.launch {
            player.progressFlow.collect { progress ->
                if (progress == null || player.player.currentMediaItem()?.mediaId != videoId.id) return@collect
                onProgress(progress.position / 1000.0)
                if (progress.position == progress.duration) onEnded()
            }
        }
    }

    /** The player goes: its video stops if it is still this episode's. */
    override fun onCleared() {
        state.adUnlock?.clear()
        playerRepository.player?.stopIfCurrent(videoId)
    }

    private fun setLoading() = stateHolder.reduce { it.copy(isLoading = true, isError = false) }

    private suspend fun purchase() {
        val bought = playerRepository.purchaseEpisode(args.episode.movieId, args.episode.id)
        when {
            bought.isFailure -> stateHolder.reduce { it.copy(isLoading = false, isError = true) }
            bought.getOrThrow() -> unlock()
            else -> {
                stateHolder.reduce { it.copy(isLoading = false) }
                onOpenStore()
            }
        }
    }

    /** The view model hears of it once the repository's unlock event has reached its state. */
    private fun unlock() {
        state.adUnlock?.clear()
        stateHolder.reduce { it.copy(content = VideoContent(args.episode.videoUrl, null), isLoading = false, adUnlock = null) }
        (state.content as? VideoContent)?.let(::play)
        scope.launch { onUnlocked() }
    }

    private companion object {
        fun contentOf(episode: EpisodeItem): EpisodeContent =
            if (episode.access.status == EpisodeStatus.LOCKED) LockedContent(episode.info.price)
            else VideoContent(episode.info.videoUrl, episode.resumePosition)
    }
}
