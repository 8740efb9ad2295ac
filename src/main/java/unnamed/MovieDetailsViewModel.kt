/*
 * Drives the movie details screen, starting from the route's movie id with no content and fresh
 * player settings. onAction turns each user action into state updates, analytics events and
 * repository calls. playMovie loads the summary, detail and episode list, and it stores content
 * only when all three succeed. clickPlayer then resolves an episode and sends a (movie, episode)
 * pair through playerPreparationJobs, so it does nothing until playMovie has filled state.movie.
 * onCleared cancels jobs and hands this screen's player settings to the controller's
 * stopIfCurrent.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class MovieDetailsViewModel(
    private val repository: GetMovieDetailsUseCase,
    savedStateHandle: SavedStateHandle,
    private val playerController: PlayerController,
    internal val pageRepository: PageRepository,
    private val detailsSource: MovieDetailsSource,
    private val playbackPreferences: PlaybackPreferencesRepository,
    private val eventTracker: EventTracker,
    private val movieTracker: MovieTracker,
    private val dialogHelper: DialogHelper,
) : BaseViewModel<MovieDetailsState>(
    initialState = MovieDetailsState(
        savedStateHandle.toRoute<Route.MovieDetails>().id,
        null,
        false,
        false,
        null,
        null,
        null,
        null,
        PlayerSettings(ScreenType.MOVIE_DETAILS, generateId()),
    ),
) {

    /**
     * The effect target clickPlayer passes to sendEffect, with a MovieId and EpisodeId pair per
     * click.
     */
    val playerPreparationJobs = StateFlowHolder2(5)

    init {
        // Only updates whose value equals this screen's movie id get through; updates for other
        // movies are dropped.
        detailsSource.updates
            .filter { it == state.movieId }
            .onEach { }
            .launchIn(viewModelScope)
    }

    @Suppress("LongMethod")
    fun onAction(g: MovieAction) {
        when (g) {
            is MovieAction.MoviePlayAction -> playMovie(ln = g.ln)

            MovieAction.PlayerTogglePlayAction -> {
                // The new value is taken from the controller's current flag, not from state, so
                // state and controller agree after the toggle.
                val isVolumeOn = !playerController.volumeEnabled.value
                stateHolder.state.update { state ->
                    state.copy(
                        isVolumeOn = isVolumeOn,
                    )
                }
                playerController.setVolumeEnabled(isVolumeOn)
            }

            is MovieAction.EpisodeChangeAction -> playMovie(ln = g.ln)

            is MovieAction.MovieClickAction -> {
                trackEvent("movie_id", StringParam(g.movieId), movieTracker.logger, "click_movie", "movie")
            }

            is MovieAction.PlayerClickAction -> clickPlayer(null)

            is MovieAction.ActorAction -> {
                trackEvent("actor_id", StringParam(g.actorId), movieTracker.logger, "click_actor", "movie")
            }

            MovieAction.ShareAction -> {
                // With no shareInfo, the share action does nothing and logs no event.
                state.movie?.shareInfo?.let {
                    trackEvent(
                        "movie_id",
                        StringParam(state.movieId),
                        movieTracker.logger,
                        "click_share",
                        "movie",
                    )
                    // The player stays BLOCKING while the share call runs and returns to
                    // NON_BLOCKING once it completes inside the coroutine.
                    stateHolder.state.update { state -> state.copy(playerStatus = PlayerStatus.BLOCKING) }
                    viewModelScope.launch {
                        dialogHelper.share(state.movie!!.details.movie, it)
                        stateHolder.state.update { state -> state.copy(playerStatus = PlayerStatus.NON_BLOCKING) }
                    }
                }
            }

            is MovieAction.EpisodeClickAction -> {
                // If episodes aren't loaded or the id isn't among them, the click is ignored with
                // no dialog and no event.
                val episodes = state.movie?.episodes ?: return
                val episode = episodes.firstOrNull { it.data.id == g.episodeId } ?: return
                // Locked episodes show a dialog instead of starting playback
                if (episode.access.status.isLocked()) {
                    stateHolder.state.update { state -> state.copy(isEpisodeLockedDialogVisible = true) }
                    return
                }
                clickPlayer(g.episodeId)
            }

            is MovieAction.LibraryToggleAction -> {
                // The flag is flipped in state first, and back when the call fails. The event name follows the new value, so
                // false becoming true logs add_to_library.
                val tracker = state.movie?.playerTracker ?: return
                val wasInLibrary = tracker.isInLibrary
                val updated = tracker.copy(isInLibrary = !wasInLibrary)
                stateHolder.reduce { state -> state.copy(movie = state.movie?.copy(playerTracker = updated)) }
                val movieId = state.movieId
                val event = if (!wasInLibrary) "add_to_library" else "remove_from_library"
                trackEvent("movie_id", StringParam(movieId), movieTracker.logger, event, "movie")
                // The failure branch restores tracker, the value captured before the flip. That
                // also overwrites any toggle made while the call was running.
                repository.launch {
                    pageRepository.refreshItem(movieId)
                        .onFailure { stateHolder.reduce { state -> state.copy(movie = state.movie?.copy(playerTracker = tracker)) } }
                }
            }

            MovieAction.DismissDialogAction -> {
                stateHolder.state.update { state -> state.copy(isEpisodeLockedDialogVisible = false) }
            }

            else -> Unit
        }
    }

    override fun onCleared() {
        // Jobs are cancelled first. The player is then stopped only through the controller stored
        // in state, which stays null until playMovie succeeds.
        cancelJobs()
        state.playerController?.stopIfCurrent(state.playerSettings)
    }

    /**
     * Each call logs the content view, clears the error flag and sets NON_BLOCKING before loading
     * starts.
     */
    fun playMovie(ln: PlaybackRequest) {
        val movieId = state.movieId
        movieTracker.logger.logContent("movie", movieId)
        stateHolder.state.update { it.copy(playerStatus = PlayerStatus.NON_BLOCKING, isError = false) }
        viewModelScope.launch {
            // The three loads run one after another in the same coroutine, not in parallel.
            val details = pageRepository.getSummary(movieId)
            val item = pageRepository.getDetail(movieId)
            val episodes = pageRepository.listEpisodes(movieId)
            // Any single failure sets isError and leaves the previous movie content in state.
            if (details.isFailure || item.isFailure || episodes.isFailure) {
                stateHolder.state.update { it.copy(isError = true) }
                return@launch
            }
            // getOrThrow cannot throw here because every failure returned above.
            val status = item.getOrThrow().status
            val content = MovieDetailsContent(
                details.getOrThrow(),
                episodes.getOrThrow().map(EpisodeEntry::from),
                "movie/$movieId",
                LibraryTracker(status.isFavorite, status.lastVisitedEpisodeId),
            )
            stateHolder.state.update {
                // The requested episode wins over the last visited one: a request with null
                // episodeId and lastVisitedEpisodeId "e3" sets episodeId to "e3".
                it.copy(movie = content, playerController = playerController, episodeId = ln.episodeId ?: status.lastVisitedEpisodeId)
            }
        }
    }

    /**
     * The episode is picked in this order: the argument, then the tracker's startPlayerKodik, then
     * the first loaded episode. If none exists it returns before logging anything.
     */
    fun clickPlayer(episodeId: String?) {
        var episodeId1 = episodeId
        val movie = state.movie ?: return

        if (episodeId1 == null) {
            episodeId1 = movie.playerTracker.startPlayerKodik
                ?: state.movie?.let {
                    it.episodes?.firstOrNull()?.data?.id
                } ?: return
        }

        val movieId = state.movieId
        // The same click goes to two trackers: the logger gets StringParam values, eventTracker
        // gets plain strings.
        movieTracker.logger.logEvent(
            "click_player",
            "movie",
            mapOf(
                "movie_id" to StringParam(movieId),
                "episode_id" to StringParam(episodeId1),
            ),
        )
        eventTracker.track(
            "click_player",
            mapOf(
                "movie_id" to movieId,
                "episode_id" to episodeId1,
            ),
        )
        // Sent only after both events are logged, as a typed pair of ids.
        sendEffect(
            playerPreparationJobs,
            Pair(
                MovieId(movieId),
                EpisodeId(episodeId1),
            ),
        )
    }
}
