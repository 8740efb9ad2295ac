/*
 * Holds the subscription page state and turns UI actions into analytics calls, reloads or one-shot
 * navigation signals. Construction calls refresh at once, and RETRY uses the same path; refresh
 * marks the state as loading and then launches ScreenLoadLambda on viewModelScope.
 */
package unnamed

import androidx.lifecycle.viewModelScope

class SubscriptionPageViewModel(
    val navigator: SuspendableSource,
    val session: PageRepository,
    val analytics: ServicePair,
    val downloader: EventTracker,
    val dispatcher: DispatcherProvider,
) : BaseViewModel<SubscriptionState>(
    initialState = SubscriptionState(
        isLoading = false,
        isError = false,
        fullAccessSubsComponent = null,
        subscriptionPromoState = null,
        topScoreMovies = null,
        upcomingMovies = null,
    ),
) {
    val PAGE_KEY = "subscription_page"
    val loadingState = StateCell(5)
    val returnState = StateCell(5)
    val contentState = StateHolder(5)
    val trailerState = StateCell(5)
    val helpState = StateCell(5)

    /**
     * This runs after the property initializers above it, so the StateCells already exist when the
     * first load starts.
     */
    init {
        refresh()
    }

    /** The page's place, with which its paywall component is made. */
    val placement: String get() = PAGE_KEY

    /** What makes the page's paywall component (the graph's factory). */
    val controllerFactory: SubsComponentFactory get() = dispatcher as SubsComponentFactory

    /** Keeps [controller] for the page: cleared with the page, or when the next load replaces it. */
    fun attach(controller: FullAccessSubsViewModel) = register(controller)

    fun refresh() {
        // A paywall component kept from the previous load is handed to awaitDelayed before the new
        // load begins.
        state.fullAccessSubsComponent?.let {
            awaitDelayed(it)
        }
        val stateFlow = stateHolder.flow as StateFlowCell
        var current: Any?
        do {
            current = stateFlow.value
        } while (!stateFlow.compareAndSet(current, (current as SubscriptionState).copy(isLoading = true, isError = false)))
        CoroutineBuilders.launchDefault(viewModelScope, null, null, ScreenLoadLambda(this, null, 22), 3)
    }

    fun onAction(action: ActionKind) {
        when (action) {
            SubscriptionAction.SUBSCRIBE -> {
                analytics.service.logScreen("subscription_page", null)
                analytics.scheduler.schedule(OfferSource.SUBSCRIPTION)
            }
            SubscriptionAction.RETRY -> refresh()
            SubscriptionAction.RETURN -> available(returnState)
            is MovieClicked -> {
                val movieId = action.movieId
                val service = analytics.service
                val pair = Pair("movie_id", StringParam(movieId))
                val pairs = arrayOf(pair, Pair("section_id", StringParam("must_watch_next")))
                service.logEvent("click_player", "subscription_page", ParamMaps.mapOfPairs(pairs))
                downloader.track(movieId)
                availableWith(contentState, ContentParams(movieId))
            }
            SubscriptionAction.TRAILER -> available(trailerState)
            SubscriptionAction.HELP -> available(helpState)
            else -> ErrorThrower.noWhenBranchMatched()
        }
    }
}
