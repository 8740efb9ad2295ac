package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** What the My List screen sends: retry after an error, leave it (back), a movie tapped. */
sealed interface MyListAction {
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
 * again on a retry; either failing shows the error.
 */
class MyListViewModel(private val repository: PageRepository) : ViewModel() {
    @JvmField val store = MyListStore(MyListState(true, false, null, null))

    init {
        load()
    }

    fun onAction(action: MyListAction) {
        if (action == MyListAction.Retry) load()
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
