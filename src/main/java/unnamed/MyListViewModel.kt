package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tracking.AuthTracker

/** What the My List screen sends: it is shown, retry after an error, leave it (back), a movie tapped. */
sealed interface MyListAction {
    object Open : MyListAction
    object Retry : MyListAction
    object Back : MyListAction
    data class MovieClicked(val movie: Movie) : MyListAction
}

/** My List's state: [state] for the screen. */
class MyListStore(initial: MyListState) {
    @JvmField val mutableState = MutableStateFlow(initial)
    @JvmField val state: StateFlow<MyListState> = mutableState.asStateFlow()
}

/**
 * My List: the movies the user is watching and their favorites, both loaded when it is created and
 * again when it is shown or on a retry; either failing shows the error. Showing it is the my_list
 * screen view and a tapped movie its click_movie, as FavoriteMoviesViewModel
 * tracks them.
 */
class MyListViewModel(private val repository: PageRepository, private val tracking: AuthTracker) : ViewModel() {
    @JvmField val store = MyListStore(MyListState(true, false, null, null))

    init {
        load()
    }

    fun onAction(action: MyListAction) {
        when (action) {
            MyListAction.Open -> {
                tracking.analytics.trackScreen("my_list", null)
                load()
            }
            MyListAction.Retry -> load()
            is MyListAction.MovieClicked -> tracking.analytics.trackClick(
                eventName = "click_movie",
                screenName = "my_list",
                params = mapOf("movie_id" to StringParam(action.movie.id.value)),
            )
            MyListAction.Back -> Unit
        }
    }

    private fun load() {
        store.mutableState.value = store.mutableState.value.copy(isLoading = true, isError = false)
        viewModelScope.launch {
            val watching = repository.fetchLimited(WATCHING_LIMIT)
            val favorites = repository.fetchPagesLimit(null)
            store.mutableState.value = if (watching.isSuccess && favorites.isSuccess) {
                MyListState(false, false, watching.getOrNull(), favorites.getOrNull())
            } else {
                store.mutableState.value.copy(isLoading = false, isError = true)
            }
        }
    }

    private companion object {
        const val WATCHING_LIMIT = 20
    }
}
