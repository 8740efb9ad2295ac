/*
 * A Hilt view model for a discover screen that keeps a GraphState and manages child view models
 * for offers and per-tab content. At construction it builds an OffersViewModel from network
 * clients and repositories taken from the XLHolder component, hands it a callback bound to
 * openOffer, registers it as a child and stores it in state. Tab content is built lazily:
 * selectTab creates a DiscoverTabViewModel only the first time a tab is chosen, then stores it
 * next to that tab's info. refresh marks the state as loading and launches a load task, and
 * showGiftPopupOrOffers shows the gift popup in preference to reloading offers.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.update

@HiltViewModel
class DiscoverViewModel @Inject constructor(
    val stateHolder: AppPreferences,
    val dispatcher: ProductRepository,
    val subscriptionStore: SubscriptionStore,
    val fetchOffersUseCase: FetchOffersUseCase,
    val stateChannel: DiscoverStateChannel,
    val analytics: DiscoverAnalytics,
    val navigator: NavigationManager,
    val resources: AssetResolver,
    val logger: PlaybackMetrics,
    xl: XLHolder
) : mvi.BaseViewModel<GraphState, Int>(GraphState(false, false, null, null, null, null, null, null)) {

    /**
     * Read when a tab view model is created, so each new tab starts with the scroll direction
     * current at that moment.
     */
    var scrollingDown: Boolean = false
    var searchHints: List<*>? = null
    var searchHintIndex: Int = 0
    var isBusy: Boolean = false

    val searchHintsState = StateHolder(5)
    val tabScrollState = StateHolder(5)
    val offerState = StateHolder(5)

    val pendingActions = PendingQueue(5)
    val pendingTabActions = PendingQueue(5)

    /**
     * The mapped state flow is shared in viewModelScope and starts at null; the same instance is
     * passed to every tab view model that selectTab creates.
     */
    val scopeHolder: AuthRepository = FlowOps.stateIn(
        MappedFlow(stateStore.stateFlow as AuthRepository, 2),
        viewModelScope,
        SharingModes.started,
        null
    )

    val lock: CoroutineLock = CoroutineHelpers.createLock()

    init {
        val openOffer = BoundFunctionRef(1, this, DiscoverViewModel::class.java, "openOffer", "openOffer(Lcom/briroto/video/model/offer/Offer;)V", 0, 14)
        val component = xl.component
        val offerClient = component.singletonComponent.networkClientProvider.get()
        val retainedComponent = component.retainedComponent
        val retainedClient = retainedComponent.singletonComponent.networkClientProvider.get()
        val singletonComponent = retainedComponent.singletonComponent
        val mapperRepository = ProductRepository(
            singletonComponent.networkClientProvider.get(),
            ValueHolder(ResponseDecoder(ResponseParser(27)))
        )
        val offerRepository = ProductRepository(retainedClient, OfferMapper(mapperRepository))
        val loaderClient = singletonComponent.networkClientProvider.get()
        val loaderRepository = ProductRepository(
            singletonComponent.networkClientProvider.get(),
            ValueHolder(ResponseDecoder(ResponseParser(27)))
        )
        val offerLoader = OfferLoader(loaderClient, loaderRepository, ResponseDecoder(ResponseParser(27)))
        val offersRepository = ProductRepository(offerLoader, singletonComponent.networkClientProvider.get())
        val offers = OffersViewModel(openOffer, offerClient, offerRepository, offersRepository, retainedComponent.discoverAnalytics())
        registerChild(offers)
        // The child must be registered before it is published in state, so anything reading
        // state.offers gets a child that is already registered.
        stateStore.mutableState.update { it.copy(offers = offers) }
    }

    // Shows the gifts popup when one is available, otherwise optionally reloads the offers.
    suspend fun showGiftPopupOrOffers(reloadOffers: Boolean) {
        val popup = fetchOffersUseCase.loadGiftPopup()
        // A popup wins over reloading: the early return means offers are never reloaded in the
        // same call that shows a popup.
        if (popup != null) {
            stateStore.mutableState.update { it.copy(giftPopup = popup) }
            stateChannel.giftPopupVisible.value = true
            AnalyticsTracker.logEvent(analytics.tracker, "show_gifts_popup", "discover")
            return
        }
        if (reloadOffers) {
            // If no offers child is in state, the reload request is dropped silently; otherwise
            // the task runs in the child's own scope rather than this view model's.
            val offers = state.offers
            if (offers != null) {
                Launcher.launch(offers.scope, null, null, ChildTask(offers, null, 26), 3)
            }
        }
    }

    fun refresh() {
        // isLoading and hasError are set together so a retry after a failure clears the previous
        // error.
        stateStore.mutableState.update { it.copy(isLoading = true, hasError = false) }
        val user = stateHolder.currentUser.value
        // Only a GuestAccount counts as not signed in; a null user gives a null account, and null
        // !is GuestAccount is true, so a missing user is passed on as signed in.
        val isSignedIn = user?.account !is GuestAccount
        Launcher.launch(viewModelScope, null, null, DiscoverLoadTask(this, isSignedIn, null), 3)
    }

    fun selectTab(tab: DiscoverTab) {
        val current = state
        val currentTab = current.selectedTabIndex?.let { selected -> current.tabItems()?.getOrNull(selected) }
        val tabId = tab.id
        // Choosing the tab that is already selected does nothing: no analytics event and no state
        // change.
        if (currentTab?.id == tabId) return

        val tabs = state.tabs ?: return
        // An id that matches no entry, or a null tabs list, also leaves state unchanged and logs
        // nothing.
        val index = tabs.indexOfFirst { it.first.id == tabId }.takeIf { it >= 0 } ?: return

        // The page_open event and screen open are logged on every real tab switch, whether or not
        // the content already exists.
        AnalyticsParams.logWithParam("tab_id", StringParam(tabId), analytics.tracker, "page_open", "discover")
        analytics.screenTracker.onScreenOpened(AppScreen.DISCOVER)

        val (tabInfo, content) = tabs[index]

        // If tab A is selected and B already has content, selecting B only moves selectedTabIndex
        // to B's index.
        if (content != null) {
            stateStore.mutableState.update { it.copy(selectedTabIndex = index) }
            return
        }

        val contentTabId = tabInfo.id
        val scrolling = scrollingDown
        val updateSearchHints = BoundFunctionRef(1, this, DiscoverViewModel::class.java, "updateSearchHints", "updateSearchHints(Ljava/util/List;)V", 0, 15)
        val handleScrollDirection = BoundFunctionRef(1, this, DiscoverViewModel::class.java, "handleScrollDirection", "handleScrollDirection(Z)V", 0, 16)
        val stats = Stats(this, 4)
        val screenCallback = ScreenCallback(this, 15)
        val openSubscription = Analytics3(0, this, DiscoverViewModel::class.java, "openSubscription", "openSubscription()V", 0, 1)
        val component = resources.component
        val singletonComponent = component.singletonComponent
        val retainedComponent = component.retainedComponent
        val catalog = singletonComponent.catalogProvider.get()
        val retainedSingleton = retainedComponent.singletonComponent
        val subscriptions = SubscriptionStore(
            retainedSingleton.userSettings(),
            false,
            ValueHolder(retainedSingleton.accountRepository()),
            23
        )
        val tabViewModel = DiscoverTabViewModel(
            catalog,
            contentTabId,
            scrolling,
            scopeHolder,
            updateSearchHints,
            handleScrollDirection,
            stats,
            screenCallback,
            openSubscription,
            subscriptions,
            singletonComponent.mediaCacheProvider.get(),
            retainedComponent.genreRepository(),
            retainedComponent.discoverRepository(),
            retainedComponent.discoverAnalytics(),
            ConfigOptions(1),
            retainedComponent.trackerProvider.get()
        )

        // A copy is updated so the list held by the current state is not changed in place; index
        // and tabs are replaced in a single update.
        val updatedTabs = ArrayList(tabs)
        updatedTabs[index] = Pair(tabInfo, tabViewModel)
        stateStore.mutableState.update { it.copy(selectedTabIndex = index, tabs = updatedTabs) }
    }
}
