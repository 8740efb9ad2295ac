package unnamed

import androidx.lifecycle.viewModelScope
import androidx.work.y_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

/** What the discover feed sends (LambdaDispatcher kind 16 handles them). */
sealed interface DiscoverEvent

/** The discover feed's fixed actions. */
enum class DiscoverEvents : DiscoverEvent {
    SEARCH,
    REFRESH,
    CLEAR_SHEET,
    RELOAD,
    SELECT_FIRST,
    OPEN_SUB_PAGE,
    OPEN_SECONDARY,
    RETRY,
}

/** The feed's player changed state: [code] 2 is playing. */
class FeedPlayerState(@JvmField val code: Int)

class PlayerStateChanged(@JvmField val playerState: FeedPlayerState) : DiscoverEvent

class TabSelected(@JvmField val tab: DiscoverTab) : DiscoverEvent

/**
 * The discover feed's state: the tabs, the selected one and its content, the upcoming movies, an
 * open bottom sheet (a child view model) and the last load's failure.
 */
data class DiscoverState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val tabItems: List<DiscoverTab>? = null,
    val selectedIndex: Int? = null,
    val content: DiscoverTabResult? = null,
    val upcoming: List<UpcomingMovie>? = null,
    val sheet: mvi.BaseViewModel<*, *>? = null,
    val error: Throwable? = null,
) {
    /** The tabs, once loaded. */
    fun tabs(): List<DiscoverTab>? = tabItems

    companion object {
        /** Copies [state], keeping each field whose bit in [mask] is set (bit i is field i). */
        @JvmStatic
        fun copyOf(
            state: DiscoverState,
            isLoading: Boolean,
            isRefreshing: Boolean,
            tabItems: List<DiscoverTab>?,
            selectedIndex: Int?,
            content: DiscoverTabResult?,
            upcoming: List<UpcomingMovie>?,
            sheet: mvi.BaseViewModel<*, *>?,
            error: Throwable?,
            mask: Int,
        ): DiscoverState = DiscoverState(
            if ((mask and 0x1) != 0) state.isLoading else isLoading,
            if ((mask and 0x2) != 0) state.isRefreshing else isRefreshing,
            if ((mask and 0x4) != 0) state.tabItems else tabItems,
            if ((mask and 0x8) != 0) state.selectedIndex else selectedIndex,
            if ((mask and 0x10) != 0) state.content else content,
            if ((mask and 0x20) != 0) state.upcoming else upcoming,
            if ((mask and 0x40) != 0) state.sheet else sheet,
            if ((mask and 0x80) != 0) state.error else error,
        )
    }
}

/** Where the discover feed reports: [events] is the analytics log. */
class DiscoverTracking(@JvmField val events: AnalyticsLogger)

/**
 * The discover feed's view model (LambdaDispatcher kind 16, which names it DiscoverViewModel): the
 * tabs and the selected tab's content from [repository]; it starts loading once the player first
 * reports a state.
 */
class DiscoverFeedViewModel(
    @JvmField val repository: y_2,
    @JvmField val tracking: DiscoverTracking,
    @JvmField val navigator: RouteNavigator,
    @JvmField val subPageRoute: String,
    @JvmField val secondaryRoute: String,
) : mvi.BaseViewModel<DiscoverState, Nothing>(DiscoverState()) {
    @JvmField
    var playing: Boolean = false

    @JvmField
    var started: Boolean = false

    /** The job that the selected tab's loads run under. */
    @JvmField
    val loadJob: Job = Job()

    fun navigate(route: String) {
        navigator.navigate(route)
    }

    /** Reloads the tabs and the selected tab's content, keeping what is shown meanwhile. */
    fun refresh() {
        setState { copy(isRefreshing = true) }
        CoroutineBuilders.launch(viewModelScope, null, null, DiscoverTask(this, null, 1), 3)
    }

    /** Selects [tab] and loads its content. */
    fun selectTab(tab: DiscoverTab) {
        val index = currentState.tabItems?.indexOfFirst { it.id == tab.id }?.takeIf { it >= 0 } ?: return
        if (index == currentState.selectedIndex) return
        setState { copy(selectedIndex = index, content = null) }
        CoroutineBuilders.launch(viewModelScope, null, null, DiscoverTask(this, null, 4), 3)
    }

    /** Loads the tabs, keeping the selected one where it still exists, then its content. */
    suspend fun loadTabs() {
        repository.getTabs()
            .onSuccess { tabs ->
                val selected = currentState.selectedIndex?.takeIf { it < tabs.size } ?: if (tabs.isEmpty()) null else 0
                setState { copy(isLoading = false, isRefreshing = false, tabItems = tabs, selectedIndex = selected, error = null) }
                loadContent()
            }
            .onFailure { error -> setState { copy(isLoading = false, isRefreshing = false, error = error) } }
    }

    /** Loads the selected tab's blocks. */
    suspend fun loadContent() {
        val state = currentState
        val tab = state.selectedIndex?.let { state.tabItems?.getOrNull(it) } ?: return
        repository.getTab(tab.id, CONTENT_LIMIT)
            .onSuccess { content -> setState { if (tabs()?.getOrNull(selectedIndex ?: -1)?.id == tab.id) copy(content = content) else this } }
            .onFailure { error -> setState { copy(error = error) } }
    }

    /** Loads the upcoming movies. */
    suspend fun loadUpcoming() {
        repository.getUpcoming().onSuccess { upcoming -> setState { copy(upcoming = upcoming) } }
    }

    private companion object {
        const val CONTENT_LIMIT = 10
    }
}

/**
 * The discover feed's loads by [kind]: 0 the upcoming movies, 1 the tabs again (retry and refresh),
 * 2 the first load once the player reported, 3 the selected tab's content after a later player
 * change, 4 the selected tab's content.
 */
class DiscoverTask(
    private val viewModel: DiscoverFeedViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.loadUpcoming()
            1, 2 -> viewModel.loadTabs()
            3, 4 -> viewModel.loadContent()
            else -> throw IllegalArgumentException("No discover task of kind $kind")
        }
    }
}
