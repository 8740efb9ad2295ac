/*
 * A view model for one content tab. It builds its first state from the stored notification
 * preference and the screen size, then, at creation, observes section updates, starts a refresh
 * and applies the initial arguments. Refresh, paging and reminder actions first change the shared
 * state holder and then launch a job in viewModelScope, so every coroutine ends when the model is
 * cleared.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import java.time.Clock as Clock2
import unnamed.DiscoverTabRepository as Repository
import unnamed.NotificationSettings as Preferences
import unnamed.TabAnalytics as Analytics
import unnamed.TabConfig as Config
import unnamed.TabInitialArgs as InitialArgs
import unnamed.TabLogger as Logger2
import unnamed.TabNavigator as Navigator
import unnamed.TabReporter as Reporter

class ContentViewModel(
    context: ViewModelContext,
    val tabId: String,
    isBigScreen: Boolean,
    initialArgs: InitialArgs,
    val primaryCallback: Callback2,
    val secondaryCallback: Callback2,
    override val repository: Repository,
    val navigator: Navigator,
    val analytics3: Analytics3,
    val flexibleWrapper: FlexibleWrapper,
    val config: Config,
    val analytics: Analytics,
    val preferences: Preferences,
    val logger: Logger2,
    val clock: Clock2,
    val reporter: Reporter,
    player: PlayerController,
    private val settingsRepository: SettingsRepository,
) : BaseViewModel<ContentState>(initialState(tabId, preferences, isBigScreen)), SectionViewModel {

    /**
     * loadMore returns early while this is true, and onSectionLoaded sets it back to false.
     */
    var isSubmitting: Boolean = false

    /**
     * Big screens get twice the page size of other screens.
     */
    val pageSize = if (isBigScreen) 18 else 9

    // The section that RefreshJob loads for this tab.
    override val sectionId: String get() = tabId
    override val sectionKey: String = context.sectionKey
    override val itemFactory: ItemModelFactory = context.itemFactory
    override val onMediaIds: (Collection<*>) -> Unit = context.onMediaIds

    override fun attach(model: Attachable) = model.attach(viewModelScope)

    override fun onSectionLoaded() {
        isSubmitting = false
    }

    init {
        // Null values are dropped before each update reaches ObserveJob. Collection runs in
        // viewModelScope, so it stops when the model is cleared.
        context.updates.asStateFlow().filterNotNull().onEach(ObserveJob(this, null, 6)).launchIn(viewModelScope)
        // Refresh runs at creation, so the first load begins with isLoading already true.
        refresh()
        applyInitialArgs(initialArgs, InitialArgsHandler(0.toByte(), 29))

        player.playbackEvents
            .onEach { }
            .launchIn(viewModelScope)
    }

    /**
     * Settings are released before jobs are cancelled.
     */
    override fun onCleared() {
        settingsRepository.release()
        cancelJobs()
    }

    fun refresh() {
        // The previous error is cleared and loading is set before the job starts, so the state
        // never shows an old error during a new load.
        stateHolder.state.update {
            it.copy(
                isLoading = true,
                isError = false,
                error = null,
            )
        }
        viewModelScope.launch(block = RefreshJob(this, null, 6) as suspend CoroutineScope.() -> Unit)
    }

    fun loadMore() {
        // With no bottom pagination block id there is no next page, so nothing happens.
        val blockId = state.bottomPaginationBlockId ?: return
        // Any running refresh, page load or pending submission blocks another request, so page
        // loads cannot overlap.
        if (state.isLoading || state.isLoadingMore || isSubmitting) return
        stateHolder.state.update {
            it.copy(
                isLoadingMore = true,
            )
        }
        viewModelScope.launch(block = SubmitJob(this, blockId, null, 0))
    }

    fun updateReminder(movieId: String) {
        // The reminder flag is set in local state before the submit job is launched. When blocks
        // is null, it stays null.
        stateHolder.state.update {
            it.copy(blocks = it.blocks?.let { blocks ->
                updateMovieReminders(
                    movieId = movieId,
                    contentList = blocks,
                    isReminded = true,
                )
            })
        }
        viewModelScope.launch(block = SubmitJob(this, movieId, null, 1))
    }

    companion object {

        private fun initialState(tabId: String, preferences: Preferences, isBigScreen: Boolean): ContentState {
            // If the read fails or gives null, notifications count as enabled.
            val hasNotifications = preferences.readNotificationsEnabled().getOrNull() ?: true
            return ContentState(tabId, false, false, false, null, null, null, null, hasNotifications, isBigScreen, null)
        }

        /**
         * For example, with movieId "a" and a list made of an Upcoming block holding movies a and
         * b followed by one other item, a gets the new flag, b is kept as it is, and the other
         * item is returned as the same object. Every Upcoming block is rebuilt as a new object,
         * even when none of its movies match.
         */
        fun updateMovieReminders(movieId: String, contentList: List<ListItem>, isReminded: Boolean): List<ListItem> =
            contentList.map { item ->
                when (item) {
                    is Upcoming -> Upcoming(item.id, item.title, item.movies.map { movie ->
                        when (movie.movieId == movieId) {
                            // Every movie with this id, in any Upcoming block, gets the flag
                            // change. Other list items pass through
                            // unchanged.
                            true -> movie.copy(isReminded = isReminded)
                            else -> movie
                        }
                    })
                    else -> item
                }
            }
    }
}
