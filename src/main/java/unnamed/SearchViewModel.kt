/*
 * Holds the search screen state and starts a load when the view model is created and again on
 * Retry. Each load sets isLoading and clears isError before launching in viewModelScope. A changed
 * query is stored; if it is 3 to 100 characters long, a search is launched as a child of
 * searchJob, so a newer query cancels the older search. Submit and click actions only log
 * analytics events.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchViewModel(
    val repository: PageRepository,
    private val analytics: SearchAnalytics,
    private val navigator: FlexibleWrapper,
) :
    BaseViewModel<SearchState>(
        SearchState(
            isLoading = false,
            isError = false,
            query = "",
            results = null,
            page = null,
            message = null,
        )
    ) {

    val debounceMillis = 500L
    /**
     * Parent of every search launched from onAction; only its children are cancelled, so the same
     * job can host the next search.
     */
    private val searchJob: JobHandle = JobUtils.newJob()

    init {
        // Called from init, so the first load begins as soon as the view model is built.
        startLoading()
    }

    fun startLoading() {
        stateHolder.state.update { it.copy(isLoading = true, isError = false) }
        viewModelScope.launch(block = IndexedSuspendLambda(this, null, 13) as suspend CoroutineScope.() -> Unit)
    }

    fun onAction(action: SearchAction) {
        when {
            action == SearchActions.Submit -> analytics.logger.logEvent("search", null)

            action == SearchActions.Retry -> startLoading()

            action is QueryChanged -> {
                val query = action.query
                // Sending the same query again is ignored: there is no state write, no cancel and
                // no relaunch.
                if (state.query != query) {
                    stateHolder.state.update { it.copy(query = query) }
                    // The query is read back from state and is not trimmed, so "  ab" counts as 4
                    // characters and starts a search.
                    val trimmed = state.query
                    // The stored query is checked, so one shorter than 3 or longer than 100
                    // characters is kept in state, starts no search and stops one still running.
                    if (trimmed.length !in 3..100) {
                        JobUtils.cancelChildren(searchJob)
                        return
                    }
                    // drop any search still running before starting the new one
                    JobUtils.cancelChildren(searchJob)
                    // The search is launched through a scope built from viewModelScope and
                    // searchJob, which lets the next cancelChildren reach it.
                    ScopeUtils.combine(viewModelScope, searchJob)
                        .launch(block = IndexedSuspendLambda(this@SearchViewModel, trimmed, null, 6) as suspend CoroutineScope.() -> Unit)
                }
            }

            // Movie and tag clicks each log one event, with the clicked id as a string parameter
            // and "search" passed along.
            action is MovieClicked -> {
                val id = action.id
                ProtoUtil.logWithParam(
                    "movie_id",
                    StringParam(id),
                    analytics.logger,
                    "click_movie",
                    "search",
                )
            }

            action is TagClicked -> {
                val id = action.tag.id
                ProtoUtil.logWithParam(
                    "tag_id",
                    StringParam(id),
                    analytics.logger,
                    "click_tag",
                    "search",
                )
            }
        }
    }
}
