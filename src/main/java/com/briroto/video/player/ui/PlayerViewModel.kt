/*
 * Runs the movie player. On creation it marks loading, launches the movie load and reduces
 * repository playback events into the state. loadMovie fetches details and episodes, then builds
 * and registers one EpisodeComponent per episode, from the first one up to the first locked one at
 * or after the starting episode. Callbacks handed to each component update the state or emit
 * one-off events. Navigation outcomes are either flows derived from the state (next movie, close,
 * finish, error) or event channels (store, subscription, back, links). On dispose, the current
 * episode's resume position is saved before the components are disposed.
 */
package com.briroto.video.player.ui

import activity.CurrentActivityProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import componentowner.disposeComponents
import componentowner.registerComponent
import componentregistry.ComponentRegistry
import details.GetFullMovieDetailsUseCase
import episodecomponent.EpisodeComponentFactory
import episodecomponent.MovieEndComponentFactory
import episodedata.EpisodeItem
import episodedata.EpisodeStatus
import episodes.GetCurrentEpisodeUseCase
import episodeslist.EpisodesListSheet
import episodeui.EpisodeComponent
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import moviedata.MovieDetails
import movies.LoginConfig
import mvi.BaseViewModel
import mvi.ComponentOwner
import mvi.EventChannel
import mvi.ReduceEventAction
import playback.VideoContent
import playerdata.PlayerRepository
import playerstate.LoadMovieEffect
import playerstate.PlaybackEventReducer
import playerstate.PlayerLoading
import playerstate.PlayerState
import playerstate.SaveProgressEffect
import review.AppReviewManager
import tracking.AuthTracker
import unnamed.MovieId
import unnamed.StreamLink

/**
 * The movie_id argument is required, and checkNotNull throws if it is missing; open_episodes_list
 * defaults to false.
 */
class PlayerViewModel(
    savedStateHandle: SavedStateHandle,
    private val getFullMovieDetailsUseCase: GetFullMovieDetailsUseCase,
    private val getCurrentEpisodeUseCase: GetCurrentEpisodeUseCase,
    private val playerRepository: PlayerRepository,
    private val movieRepository: LoginConfig,
    private val tracking: AuthTracker,
    private val currentActivityProvider: CurrentActivityProvider,
    private val appReviewManager: AppReviewManager,
    private val episodeComponentFactory: EpisodeComponentFactory,
    private val movieEndComponentFactory: MovieEndComponentFactory,
    private val coroutineScope: CoroutineScope,
) : BaseViewModel<PlayerState, Nothing>(
    PlayerState(
        checkNotNull(savedStateHandle.get<String>("movie_id")),
        savedStateHandle.get<Boolean>("open_episodes_list") ?: false,
        false,
        false,
        true,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        null,
    )
), ComponentOwner {

    override val componentRegistry = ComponentRegistry(2)

    /**
     * The overlay is derived from every state. Eagerly starts collecting at once, and the current
     * state's overlay seeds the value, so it is set before the first emission.
     */
    val overlayState = stateStore.state
        .map { it.playbackOverlay() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, currentState.playbackOverlay())

    private val openStoreEvents = EventChannel<Unit>(26)
    private val openSubscriptionEvents = EventChannel<Unit>(26)

    /** A locked episode's unlock found the balance short: the store opens (the player's route collects it). */
    val storeEvents: Flow<Unit>
        get() = openStoreEvents.events

    /** A locked episode's paywall asked for the subscription page (the player's route collects it). */
    val subscriptionEvents: Flow<Unit>
        get() = openSubscriptionEvents.events

    /** The player screen's state (ComposeUtils.PlayerScreen collects it). */
    val stateFlow: StateFlow<PlayerState>
        get() = stateStore.state

    /**
     * Back presses only emit here; closeEvents merges them with the state's closeScreen flag for
     * the collector.
     */
    private val backEvents = EventChannel<Unit>(26)
    private val links = EventChannel<StreamLink>(26)

    /** The movie to open next, once the state names one. */
    val openEvents: Flow<MovieId> = stateStore.state
        .map { it.openNextMovie }
        .distinctUntilChanged()
        .filterNotNull()
        .map { MovieId(it) }

    /** The player closes: back was pressed, or the state asks for it. */
    val closeEvents: Flow<Unit> = merge(
        backEvents.events,
        stateStore.state.map { it.closeScreen }.distinctUntilChanged().filter { it }.map { },
    )

    /** Links the user opened from a page. */
    val linkEvents: Flow<StreamLink> = links.events

    /** The movie's last episode has ended (the movie-end component is set). */
    val finishEvents: Flow<Unit> = stateStore.state
        .map { it.movieEnd != null }
        .distinctUntilChanged()
        .filter { it }
        .map { }

    /** The movie could not be loaded. */
    val errorEvents: Flow<Unit> = stateStore.state
        .map { it.isError }
        .distinctUntilChanged()
        .filter { it }
        .map { }

    init {
        setState(PlayerLoading)
        viewModelScope.launch(block = LoadMovieEffect(this, null))
        // Each playback event from the repository is reduced into the state by
        // PlaybackEventReducer for as long as viewModelScope is active.
        playerRepository.playbackEvents
            .onEach(ReduceEventAction(this, PlaybackEventReducer, null))
            .launchIn(viewModelScope)
    }

    /**
     * The sheet opens only when the movie, the episode list and the current episode are all known;
     * if any is missing, it returns without changing the state.
     */
    fun showEpisodesList() {
        val movie = currentState.movieDetails?.movie ?: return
        val episodes = currentState.episodes?.toImmutableList() ?: return
        val currentEpisode = currentState.currentEpisode ?: return
        val sheet = EpisodesListSheet(movie, episodes, currentEpisode.id)
        setState { copy(episodesList = sheet) }
    }

    /**
     * The save runs on the injected coroutineScope instead of viewModelScope.
     */
    override fun dispose() {
        val currentEpisode = currentState.currentEpisode
        if (currentEpisode != null) {
            val components = currentState.components
            if (components != null) {
                val component = components.firstOrNull { it.args.episode.id == currentEpisode.id }
                if (component != null) {
                    // Only video content carries a resume position; for other content, or with no
                    // matching component, nothing is saved.
                    val resumePosition = (component.contentState().content as? VideoContent)?.resumePosition
                    if (resumePosition != null) {
                        coroutineScope.launch(block = SaveProgressEffect(this, component, resumePosition, null))
                    }
                }
            }
        }
        // Components are disposed whether or not a save was launched.
        disposeComponents()
    }

    fun createEpisodeComponent(
        movieDetails: MovieDetails,
        episode: EpisodeItem,
        isPreview: Boolean,
    ): EpisodeComponent {
        val graph = episodeComponentFactory.factory.graph
        return EpisodeComponent(
            isPreview,
            movieDetails,
            episode,
            ::changeControllersVisibility,
            ::openEpisodesList,
            ::onEpisodeContentOpened,
            ::onEpisodeUnlocked,
            ::onEpisodeFinished,
            ::openStore,
            ::openSubscription,
            graph.playerPool(),
            graph.episodeTrackerProvider.get(),
            graph.episodeSettingsProvider.get(),
        )
    }

    /**
     * Finds the first locked episode in the list. If the last component already shows it, nothing
     * happens; otherwise a component is built, registered under its episode id and appended.
     */
    internal fun onEpisodeUnlocked() {
        val episodes = currentState.episodes ?: return
        val components = currentState.components ?: return
        val lockedEpisode = episodes.firstOrNull { it.access.status == EpisodeStatus.LOCKED } ?: return
        val lastEpisodeId = components.lastOrNull()?.args?.episode?.id
        if (lastEpisodeId != lockedEpisode.info.id) {
            val movieDetails = currentState.movieDetails ?: return
            val component = createEpisodeComponent(movieDetails, lockedEpisode, false)
            registerComponent(component.args.episode.id, component)
            setState { copy(components = components.orEmpty() + component) }
        }
    }

    /**
     * Ids with no component are ignored, and the current episode is taken from the component's own
     * args.
     */
    internal fun onEpisodeContentOpened(episodeId: String) {
        val components = currentState.components ?: return
        val episode = components.firstOrNull { it.args.episode.id == episodeId }?.args?.episode ?: return
        setState { copy(currentEpisode = episode) }
    }

    /**
     * Loads the movie and its episodes. The episodes from the first up to the first locked one
     * after the one to open on get a component each; the locked one shows its paywall.
     */
    internal suspend fun loadMovie() {
        val movieId = currentState.movieId
        // Episodes are fetched only after the details succeed. On failure, the details error is
        // reported first and the episodes error otherwise.
        val detailsResult = getFullMovieDetailsUseCase(movieId)
        val movieDetails = detailsResult.getOrNull()
        val episodesResult = movieDetails?.let { playerRepository.getEpisodes(movieId) }
        val episodes = episodesResult?.getOrNull()
        if (movieDetails == null || episodes == null) {
            val failure = detailsResult.exceptionOrNull() ?: episodesResult?.exceptionOrNull()
            setState { copy(isLoading = false, isError = true, message = failure?.message) }
            return
        }
        val current = getCurrentEpisodeUseCase(movieId, episodes)
        // If current is null or not in the list, indexOfFirst gives -1 and coerceAtLeast turns it
        // into 0, so the start is the first episode.
        val start = episodes.indexOfFirst { it.info.id == current?.info?.id }.coerceAtLeast(0)
        // Example: with 6 episodes, start 2, and episodes 4 and 5 locked, lastShown is 4 and
        // components cover episodes 0 to 4. With no locked episode from start on, lastShown is the
        // last index. A locked episode before start does not cut the range.
        val lastShown = (start until episodes.size)
            .firstOrNull { episodes[it].access.status == EpisodeStatus.LOCKED } ?: episodes.lastIndex
        // For the current episode, the item from getCurrentEpisodeUseCase replaces the list's
        // copy.
        val components = episodes.take(lastShown + 1).map { episode ->
            createEpisodeComponent(movieDetails, if (episode.info.id == current?.info?.id) current else episode, false).also { registerComponent(it.args.episode.id, it) }
        }
        setState {
            copy(
                isLoading = false,
                isError = false,
                movieDetails = movieDetails,
                episodes = episodes,
                components = components,
                currentEpisode = current?.info,
            )
        }
        // This check comes after the state is set, because showEpisodesList reads the movie, the
        // episodes and the current episode from it.
        if (currentState.openEpisodesListOnInit) showEpisodesList()
    }

    internal suspend fun saveProgress(component: EpisodeComponent, resumePosition: Double) {
        playerRepository.saveProgress(component.args.episode.id, resumePosition)
    }

    internal fun changeControllersVisibility(visible: Boolean) {
        setState { copy(showControllers = visible) }
    }

    internal fun openEpisodesList() = showEpisodesList()

    /**
     * The next episode's component comes on; after the movie's last episode the movie-end component
     * shows and the store's review dialog is asked for.
     */
    internal fun onEpisodeFinished(episodeId: String) {
        // If a component follows the finished one, it becomes current. For example, finishing the
        // component at index 1 of 3 makes index 2 current.
        val components = currentState.components ?: return
        val index = components.indexOfFirst { it.args.episode.id == episodeId }
        val next = components.getOrNull(index + 1)
        if (index >= 0 && next != null) {
            setState { copy(currentEpisode = next.args.episode) }
            return
        }
        val movieDetails = currentState.movieDetails ?: return
        // The movie end shows only if the finished episode is the last in the full episode list.
        // Finishing the last component while later episodes stay locked does nothing.
        if (currentState.episodes?.lastOrNull()?.info?.id != episodeId) return
        setState { copy(movieEnd = movieEndComponentFactory.create(movieDetails)) }
        // The review is requested only when an activity is present.
        currentActivityProvider.activity?.let(appReviewManager::requestReview)
    }

    /**
     * The event is emitted without suspending; the route that collects storeEvents opens the
     * store.
     */
    internal fun openStore() {
        openStoreEvents.events.tryEmit(Unit)
    }

    internal fun openSubscription() {
        openSubscriptionEvents.events.tryEmit(Unit)
    }

    /** The screen's actions (ComposeUtils.PlayerScreen's reference to this). */
    fun submitAction(action: PlayerAction) {
        // An out-of-range PageSelected index opens nothing.
        when (action) {
            // Back on screen (from the store, say): the page shown opens again, so a locked
            // episode's access is checked anew.
            PlayerAction.Started -> currentComponent()?.open()
            PlayerAction.Back -> backEvents.events.tryEmit(Unit)
            is PlayerAction.PageSelected -> currentState.components?.getOrNull(action.index)?.open()
            is PlayerAction.EpisodeSelected -> {
                val component = currentState.components?.firstOrNull { it.args.episode.id == action.episode.info.id }
                // If the chosen episode has no component, the current episode stays as it was; the
                // sheet closes either way.
                setState { copy(episodesList = null, currentEpisode = component?.args?.episode ?: currentEpisode) }
            }
            // Confirming and dismissing both just close the sheet.
            PlayerAction.EpisodesListConfirmed, PlayerAction.EpisodesListDismissed -> setState { copy(episodesList = null) }
            is PlayerAction.OpenLink -> links.events.tryEmit(StreamLink(action.url))
        }
    }

    /**
     * Returns null when there is no current episode or no component matches its id.
     */
    private fun currentComponent(): EpisodeComponent? {
        val currentEpisode = currentState.currentEpisode ?: return null
        return currentState.components?.firstOrNull { it.args.episode.id == currentEpisode.id }
    }
}
