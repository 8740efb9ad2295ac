/*
 * Builds paywall, subscription page, subscription screen, daily check-in, subscription route and
 * ad manager objects directly over the test backend. It asserts on their state and on the
 * analytics events they send. Each test creates its own objects; they share the scope, the logger
 * and the recorded events list. Waits go through awaitState until a loading flag clears or an
 * expected value appears. Objects that have clear are cleared at the end of their test.
 */
package unnamed

import android.app.Activity
import com.briroto.video.subscription.SubscriptionViewModel as SubscriptionScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.TestBackend
import profile.awaitState

/** The paywalls and subscription screens against the backend replacement, with billing that answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    @get:Rule
    val backend = TestBackend()
    /**
     * Read on each use, so it always follows the rule's current client.
     */
    private val api: DemandApi get() = backend.api

    /**
     * Plain Main, unlike immediate, dispatches launched work through the main looper.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Filled by the single sink in emission order; tests read the latest entries.
     */
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    private val logger = AnalyticsLogger(listOf(AnalyticsSink { name, properties -> events.add(name to properties) }))

    @After
    fun tearDown() {
        scope.cancel()
    }


    @Test
    fun fullAccessPaywallStaysUnpurchasedAfterPurchaseAttempts() {
        val app = RuntimeEnvironment.getApplication()
        val activities = ActivityHolder()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Reports the activity as created, so the holder has a current activity for billing's
        // purchase flow.
        activities.onActivityCreated(activity, null)
        val billing = BillingManager(app, activities, BillingSettings(), RequestBuilder(api), TokenCache(), LoggerHolder())
        // Counts onPurchase calls; it must stay 0 through every attempt.
        var purchased = 0
        // Written by the paywall's loading callback.
        var hostLoading = false
        val paywall = FullAccessSubsViewModel(
            "subscription_page", null, { hostLoading = it }, { purchased++ }, {}, {},
            ProductSync(), AuthRepository(api, FlexibleWrapper(Logger3(), false, null, 0), scope), null, null, null, null,
            billing, logger, RepositoryHolder(api, billing), PurchaseRepository(api), activities, EventTracker(), EventTracker(),
            StateFlowHolder2(64), ProductCatalog(listOf("full_access_week")), SuspendableSource(null, null),
            object : FeatureFlags { override fun isEnabled(flag: PaywallFlag) = false }, null,
            notifications.InAppNotificationRepository(scope), purchaseReporter(),
        )

        // The backend counts no subscription: the paywall offers the catalog's subscription, selected.
        assertTrue(hostLoading)
        // Loading is true right after construction (checked above) and clears once the offers are
        // loaded.
        awaitState({ hostLoading }) { !it }
        val loaded = paywall.state
        assertFalse(loaded.isError || loaded.isPurchased)
        assertEquals(listOf("full_access_week"), loaded.offers!!.map { it.appProduct!!.productId })
        // The first offer starts out selected.
        assertEquals(loaded.offers!![0], loaded.offer)

        // Buying it in the store app: billing takes no purchase, the paywall stays open.
        paywall.onEvent(OfferSelectedEvent(loaded.offer!!.copy(webSku = "web.full_access.week")))
        // The store purchase must leave the paywall loaded and unpurchased.
        paywall.onEvent(AppPurchaseEvent)
        val afterApp = awaitState({ paywall.state }) { !it.isLoading }
        assertFalse(afterApp.isPurchased)
        // The click is logged; billing's refusal then reaches the purchase flow's listener.
        assertEquals("app", events.last { it.first == "click_sub" }.second["provider"])

        // A web purchase counts only when the backend says so: it does not.
        paywall.onEvent(PurchaseEvent)
        // The web purchase is checked against the backend, which reports none.
        val afterWeb = awaitState({ paywall.state }) { !it.isLoading }
        assertFalse(afterWeb.isPurchased)
        // last() reads the newest event of any name, which must carry provider "web".
        assertEquals("web", events.last().second["provider"])

        // Restoring finds nothing that the backend verifies.
        paywall.onEvent(PaywallEvent.RESTORE)
        val afterRestore = awaitState({ paywall.state }) { !it.isLoading }
        // Restoring leaves RESTORE as the pending action instead of marking a purchase.
        assertEquals(PurchaseStep.RESTORE, afterRestore.pendingAction)
        // None of the three attempts called onPurchase.
        assertEquals(0, purchased)
        paywall.clear()
    }

    /**
     * Creates a new use case on each call over the "paywall-test" preferences file, the same file
     * the subscription screen test uses.
     */
    private fun purchaseReporter() = purchase.TrackFirstPurchaseEventUseCase(
        usecase.StoredFlags(RuntimeEnvironment.getApplication().getSharedPreferences("paywall-test", 0)), A0.ActivityLauncher(api),
    )

    @Test
    fun subscriptionPageShowsTheBackendsMovies() {
        val tracker = EventTracker()
        // The page calls this factory for its embedded paywall; the paywall gets no billing and a
        // source that has the api.
        val factory = object : SubsComponentFactory {
            override fun create(placement: String, mode: SyncMode, onLoading: (Boolean) -> Unit, onPurchase: () -> Unit, onClose: () -> Unit, onRestore: () -> Unit) =
                FullAccessSubsViewModel(
                    placement, mode, onLoading, onPurchase, onClose, onRestore,
                    ProductSync(), AuthRepository(api, FlexibleWrapper(Logger3(), false, null, 0), scope), null, null, null, null,
                    null, logger, RepositoryHolder(api, null), PurchaseRepository(api), ActivityHolder(), EventTracker(), EventTracker(),
                    StateFlowHolder2(64), ProductCatalog(listOf("full_access_week")), SuspendableSource(null, api),
                    object : FeatureFlags { override fun isEnabled(flag: PaywallFlag) = false }, null,
            notifications.InAppNotificationRepository(scope), purchaseReporter(),
                )
        }
        val page = SubscriptionPageViewModel(SuspendableSource(null, api), PageRepository(api), ServicePair(logger, tracker, 1),
            tracker, factory)

        val loaded = awaitState({ page.state }) { !it.isLoading }
        assertFalse(loaded.isError)
        assertTrue(loaded.topScoreMovies!!.isNotEmpty())
        assertNotNull(loaded.upcomingMovies)
        assertNotNull(loaded.fullAccessSubsComponent)

        // Subscribing must log an event whose screen_name is "subscription_page".
        page.onAction(SubscriptionAction.SUBSCRIBE)
        assertEquals("subscription_page", events.last().second["screen_name"])
    }

    @Test
    fun subscriptionScreenShowsNoSubscriptionFromTheBackend() {
        val app = RuntimeEnvironment.getApplication()
        // Same preferences file as purchaseReporter.
        val flags = usecase.StoredFlags(app.getSharedPreferences("paywall-test", 0))
        val viewModel = SubscriptionScreenViewModel(
            usecase.JoinUseCase(flags, api), main.GiftsScrollListener(), ActivityHolder(),
            notifications.InAppNotificationRepository(scope), purchase.TrackFirstPurchaseEventUseCase(flags, A0.ActivityLauncher(api)),
            tracking.AuthTracker(logger),
        )

        val loaded = awaitState({ viewModel.state }) { !it.isLoading }
        assertNull(loaded.error)
        assertNotNull(loaded.profile)
        // The backend has a profile but no full access.
        assertNull(loaded.fullAccess)
    }

    @Test
    fun dailyCheckInLoadsTheBackendsConfig() {
        var loading = false
        var resets = 0
        val app = RuntimeEnvironment.getApplication()
        // Each ad test opens its own preferences file, so debug flags are not shared.
        val preferences = InitParams.openPreferences(app, "paywall-checkin-test")
        val debugFlags = DebugFlagStore(preferences, AppScope(preferences))
        val adManager = AdManager(AppCoroutineScope(), api, ProfileStore(debugFlags),
            InitState(app, AppConfig(), InitParams(28)), ConsentManager(FlexibleWrapper(Logger3(), false, null, 0)),
            ActivityHolder(), AppConfig(), FlexibleWrapper(Logger3(), false, null, 0))
        // The third callback throws IllegalStateException if it is ever called, which fails the
        // test.
        val checkIn = PlayerTrackViewModel(CheckInConfig(null, arrayListOf(), null), CheckInLoader(api), MessageRouter(),
            { loading = it }, { resets++ }, { error("load failed") }, api, adManager, debugFlags, {},
            AnalyticsTracker(AnalyticsLogger()).let { VariantHolder(it, as3(it)) })
        // Loading is set while the view model is being constructed.
        assertTrue(loading)

        awaitState({ loading }) { !it }
        // The second callback runs exactly once during the initial load.
        assertEquals(1, resets)
        assertTrue(checkIn.state.checkIn.days.isNotEmpty())
        assertNull(checkIn.state.dialog)
        checkIn.clear()
    }

    @Test
    fun subscriptionRouteFindsNoSubscriptionAndBillingUnpaid() {
        // Signed out, so the route must see a guest.
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        val app = RuntimeEnvironment.getApplication()
        val billing = BillingManager(app, ActivityHolder(), BillingSettings(), RequestBuilder(api), TokenCache(), LoggerHolder())
        val viewModel = SubscriptionViewModel(AuthRepository(api, FlexibleWrapper(Logger3(), false, null, 0), scope), billing, null, null)
        // Loading is true straight after construction.
        assertTrue(viewModel.state.isLoading)

        val checked = awaitState({ viewModel.state }) { !it.isLoading }
        assertTrue(checked.isGuest)
        // A guest has no subscription, no store purchase and no expired state, and no error.
        assertFalse(checked.isError || checked.hasSubscription || checked.hasStorePurchase || checked.isExpired)
    }

    @Test
    fun adEventsReachTheAdManagersStream() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = InitParams.openPreferences(app, "paywall-ads-test")
        val manager = AdManager(AppCoroutineScope(), api, ProfileStore(DebugFlagStore(preferences, AppScope(preferences))),
            InitState(app, AppConfig(), InitParams(28)), ConsentManager(FlexibleWrapper(Logger3(), false, null, 0)),
            ActivityHolder(), AppConfig(), FlexibleWrapper(Logger3(), false, null, 0))
        val received = mutableListOf<AdEvent>()
        // UNDISPATCHED runs the collector on this thread up to its first suspension, so it is
        // subscribed before the forwarder emits anything.
        val collecting = scope.launch(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED) { manager.events.collect { received.add(it) } }

        val source = object : AdSource {
            override fun onAdsUnavailable() {}
            override fun onFailed(code: String?, message: String?) {}
            override fun onAdLoaded(networkName: String?, latencySeconds: Double) {}
        }
        val reward = AdFailureInfo(0)
        // "AdMob" and "ad-token" are passed on into the events checked below.
        val forwarder = AdEventForwarder(manager, source, "AdMob", reward, "ad-token")
        forwarder.notifyAdLoaded()
        forwarder.notifyAdFailedToLoad()
        forwarder.onAdClicked()
        // Waits until all three events have arrived.
        awaitState({ received.size }) { it == 3 }
        // The load event carries the network name, while the failure event carries the reward info
        // and the token instead.
        assertEquals(SimpleAdEvent(source, "AdMob", 1), received[0])
        assertEquals(AdLoadFailureEvent(source, reward, "ad-token"), received[1])
        assertEquals(SimpleAdEvent(source, "AdMob", 0), received[2])
        // Stops collecting before the scope is cancelled in tearDown.
        collecting.cancel()
    }
}
