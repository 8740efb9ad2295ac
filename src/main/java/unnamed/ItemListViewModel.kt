package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ItemListViewModel(
  private val itemId: String,
  args: InitialArgs,
  private val source: PageRepository,
  private val handler: AnalyticsContext?,
  private val scope: CoroutineScope
): BaseViewModel<LibraryState>(LibraryState(args.items, 0)), ListItem {
  private val title = args.title
  private val itemScope: ScopeRef = ScopeRefFactory.create()

  init {
    FlowUtils.launchIn(TransformedFlow(source.pageEvents, ViewModelAction(this, null, 24), 1), viewModelScope)
  }

  fun updateItem(id: String, movie: UserMovie) {
    // An unknown id changes nothing, and only the first matching entry is replaced.
    state.items
      .firstOrNull { lm -> lm.entry.id.value == id }
      ?.let { cli ->
        val copy = cli.withSelectedMovie(movie)
        // Edits a copy rather than the current list, leaving the previous state's list untouched.
        val newItems = state.items.toMutableList()
          .apply { set(indexOf(cli), copy) }
        stateHolder.state.update { it.copy(items = newItems) }
      }
  }

  /** A page update from the repository (SuspendTaskLambda kind 24): item [key] has the user's new state [value]. */
  fun submit(key: String, value: UserMovie) = updateItem(key, value)

  /** The list shows the item at [index]. */
  fun onItemShown(index: Int) = setState { copy(currentSlide = index) }

  /** Marks movie [id] as a favourite or not (the API toggles it); the page update that follows changes its item. */
  @JvmName("toggleFavorite--bBlBpg")
  fun toggleFavorite(id: MovieId) {
    viewModelScope.launch { source.refreshItem(id.value) }
  }
}
