/*
 * Runs the recommendations screen for one movie id taken from the saved route. The state starts
 * with the player, no items, loading and error off, and index 0. The init block collects player
 * events and then calls setLoading. onAction handles screen logging, retry, trailer preview on
 * item selection, library toggles and opening the player. Every state change uses a
 * compare-and-set loop on the state cell, so an update made at the same time is retried rather
 * than lost.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MovieRecommendationsViewModel(
    savedStateHandle: StateHandle,
    val appScope: AppCoroutineScope,
    val player: PreviewPlayer,
    val moviesRepository: MoviesRepository,
    val libraryRepository: LibraryRepository,
    val analyticsQueueManager: RecommendationsAnalytics,
    val navigator: PlayerNavigator,
    val dispatchers: DialogHelper,
) : StateViewModel<RecommendationsUiState>(RecommendationsUiState(player, false, false, null, 0)) {

    /**
     * The route read from savedStateHandle must be a MovieRecommendationsRoute; any other type
     * makes the cast throw during construction.
     */
    val id: String = (
        CommonExtensions.readRoute(
            savedStateHandle,
            TypeKeys.of(MovieRecommendationsRoute::class.java),
            RouteTypeMap.instance,
        ) as MovieRecommendationsRoute
    ).movieId

    init {
        val events = player.events
        // Player events go through the flow block of kind 23 and are collected in viewModelScope.
        // Collection therefore stops when that scope is cancelled.
        val onEvent = ViewModelFlowBlock(this, null, 23)
        CommonExtensions.launchIn(TransformedFlow(events, onEvent, 1), viewModelScope)
        // The first load starts during construction, after collection of player events has been
        // set up.
        setLoading()
    }

    fun setLoading() {
        val stateFlow = stateHolder.flow as MutableStateCell

        // Retry until the state was replaced without a concurrent change
        while (true) {
            val current = stateFlow.value
            val state = current as RecommendationsUiState
            // Turning loading on and error off in a single copy means a retry also clears the
            // previous error.
            if (stateFlow.compareAndSet(current, state.copy(isLoading = true, isError = false))) {
                break
            }
        }

        // The load runs in viewModelScope as the block of kind 6.
        JobLauncher.launch(viewModelScope, null, null, CoroutineTask(this, null, 6), 3)
    }

    fun onAction(
        uiAction: RecommendationsAction,
    ) {
        // A screen view only logs "movie_recommendations" with the movie id; the state is left
        // unchanged.
        if (uiAction == SimpleRecommendationsAction.screenViewed) {
            analyticsQueueManager.client.logScreen("movie_recommendations", id)
            return
        }

        if (uiAction == SimpleRecommendationsAction.retry) {
            setLoading()
            return
        }

        val holder = stateHolder

        if (uiAction is SelectItem) {
            val index = uiAction.index
            // Nothing happens if items is still null or the index is out of range, because
            // getOrNull returns null in that case.
            val items = (state as RecommendationsUiState).items
            if (items != null) {
                val item = items.getOrNull(index)
                if (item != null) {
                    val stateFlow = holder.flow as MutableStateCell
                    while (true) {
                        val current = stateFlow.value
                        val state = current as RecommendationsUiState
                        if (stateFlow.compareAndSet(current, state.copy(selectedIndex = index))) {
                            break
                        }
                    }
                    // The current playback is stopped before the preview job is launched. The
                    // preview runs in viewModelScope, so it is cancelled with the screen.
                    player.stop()
                    JobLauncher.launch(viewModelScope, null, null, ViewModelItemBlock(this, item, null, 16), 3)
                    return
                }
            }
        } else if (uiAction is ToggleLibrary) {
            val movieId = uiAction.movieId
            val items = (state as RecommendationsUiState).items
            if (items != null) {
                // An id that matches no item returns silently, without logging or changing state.
                val item = items.firstOrNull { it.movie.id.value == movieId } ?: return

                val status = item.libraryStatus
                val wasInLibrary = status.isInLibrary
                // The status is flipped on a copy of the list, and the original list is not
                // modified. indexOf finds the first element equal to the item, which is the same
                // entry firstOrNull matched by id.
                val updatedItem = item.copy(libraryStatus = status.copy(isInLibrary = !wasInLibrary))
                val updatedItems = ArrayList(items)
                updatedItems[updatedItems.indexOf(item)] = updatedItem

                val stateFlow = holder.flow as MutableStateCell
                while (true) {
                    val current = stateFlow.value
                    val state = current as RecommendationsUiState
                    if (stateFlow.compareAndSet(current, state.copy(items = updatedItems))) {
                        break
                    }
                }

                // The event follows the new status: an item that was not in the library logs
                // "add_to_library".
                val event = if (!wasInLibrary) {
                    "add_to_library"
                } else {
                    "remove_from_library"
                }
                AnalyticsEvents.logEvent("movie_id", StringParam(movieId), analyticsQueueManager.client, event, "movie_recommendations")

                val toggle = ViewModelItemBlock(this, movieId, null, 17)
                // The backend toggle is launched in appScope instead of viewModelScope. If it
                // fails, setLoading reloads the list and replaces the flipped entry.
                JobLauncher.launch(appScope, null, null, toggle, 3)
                return
            }
        } else if (uiAction is OpenPlayer) {
            val movieId = uiAction.movieId
            AnalyticsEvents.logEvent("movie_id", StringParam(movieId), analyticsQueueManager.client, "click_player", "movie_recommendations")
            // Opening the player logs the click and then navigates, without changing state.
            navigator.openPlayer(movieId)
        }
    }
}

/** The screen's analytics: the app's logger as the graph hands it over (its client). */
typealias RecommendationsAnalytics = RetryCounter

/**
 * The recommendations screen's item jobs: kind 16 previews the selected movie's trailer in the
 * player, kind 17 asks the backend to add the movie to the library or take it out (the screen has
 * flipped its status already, and a failed call reloads the list).
 */
@Suppress("UNUSED_PARAMETER")
fun ViewModelItemBlock(
    viewModel: MovieRecommendationsViewModel,
    item: Any?,
    completion: Continuation<*>?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = when (kind) {
    // Kind 16 expects item to be a LibraryItem. Nothing plays unless getProfile succeeds.
    16 -> {
        {
            // Throws ClassCastException if item is not a LibraryItem.
            val movieId = (item as LibraryItem).movie.id.value
            viewModel.moviesRepository.getProfile(movieId).onSuccess { trailer ->
                VideoPlayer.loadAndPlay(
                    viewModel.player, VideoId(ScreenSource.PLAYER_RECOMMENDATIONS, movieId), trailer.media.url,
                    DefaultSubtitlePreferences, null, true, null, null, 0,
                )
            }
        }
    }
    else -> {
        {
            // Any kind other than 16 ends up here and expects item to be a movie id String.
            val movieId = item as String
            // Only a failure has an effect: success leaves the flipped status as it is.
            viewModel.moviesRepository.refreshItem(movieId).onFailure { viewModel.setLoading() }
        }
    }
}
