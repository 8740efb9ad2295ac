package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import kotlinx.coroutines.launch

/** The actor details screen: the actor (null until loaded), their movies, loading and a failed load. */
data class ActorState(
    @JvmField val actor: ActorDetails?,
    @JvmField val movies: List<Movie>?,
    @JvmField val isLoading: Boolean,
    @JvmField val isError: Boolean,
)

/** What the actor details screen tells its view model. */
sealed interface ActorScreenAction {
    /** The screen was shown. */
    object ScreenViewed : ActorScreenAction

    /** Load the actor again after a failure. */
    object Retry : ActorScreenAction

    /** One of the actor's movies was opened. */
    data class MovieClick(val movieId: String) : ActorScreenAction
}

/**
 * The actor details route's view model (the graph's binding 0): the actor whose id the route
 * (StringRoute) carries, with their details and movies from the backend. Loading starts at once;
 * a failed load keeps what was shown and can be retried.
 */
class ActorViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val client: DemandApiClient,
    @JvmField val analytics: AnalyticsTracker,
) : mvi.BaseViewModel<ActorState, Unit>(ActorState(null, null, false, false)) {

    @JvmField
    val actorId: String = savedStateHandle.toRoute<StringRoute>().id

    /** The state as the actor screen collects it. */
    @JvmField
    val store = stateStore

    init {
        load()
    }

    fun load() {
        setState { copy(isLoading = true, isError = false) }
        viewModelScope.launch {
            val request = mapOf("actor_id" to actorId)
            runCatching { client.api.getActorDetails(request) to client.api.getActorMovieList(request) }
                .onSuccess { (actor, movies) ->
                    setState { copy(actor = actor, movies = movies, isLoading = false, isError = false) }
                }
                .onFailure { setState { copy(isLoading = false, isError = true) } }
        }
    }

    fun onAction(action: ActorScreenAction) {
        when (action) {
            ActorScreenAction.ScreenViewed -> analytics.logScreen("actor", actorId)
            ActorScreenAction.Retry -> load()
            is ActorScreenAction.MovieClick ->
                analytics.logEvent("click_movie", "actor", mapOf("actor_id" to actorId, "movie_id" to action.movieId))
            // The screen's own actions (closing, text, opening a movie) are handled by its action handler.
            CloseScreen, is TextAction, is SelectAction -> Unit
        }
    }
}
