/*
 * Drives a paywall screen: it holds PaywallState in the inherited state container, turns user
 * events into state changes and launches the matching background task in the view model's scope.
 * Construction seeds the state from a feature flag, follows productSync's state through
 * ProductStateAction, calls onDismiss(true) and starts InitialLoadTask. Every state change uses
 * the same read, copy and compareAndSet loop, and each purchase or reload path updates the state
 * first and then launches its task. Purchase clicks are also reported to analyticsLogger,
 * eventTracker and the secondary tracker.
 */
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * The initial state has its first six arguments false or null. The last one follows the
 * CLEAR_PAYWALL_INFO flag, which is read once at construction.
 */
class FullAccessSubsViewModel(
    @JvmField val tag: String,
    val source: PaywallSource?,
    val onDismiss: (Boolean) -> Unit,
    @JvmField val onPurchase: () -> Unit,
    val onClose: () -> Unit,
    val onRestore: () -> Unit,
    productSync: ProductSync,
    val purchaseRepository: AuthRepository,
    val configClient: RemoteConfigClient?,
    val billingClientWrapper: BillingClientWrapper?,
    val analyticsHolder: FlexibleWrapper?,
    platformInfo: PlatformInfo?,
    val billingManager: BillingManager?,
    @JvmField val analyticsLogger: AnalyticsLogger,
    val repository: RepositoryHolder,
    val purchases: PurchaseRepository,
    val activityHolder: ActivityHolder,
    val eventTracker: EventTracker,
    val trackerSecondary: EventTracker,
    @JvmField val stateHolder: StateFlowHolder,
    val catalog: ProductCatalog?,
    val suspendableSource: SuspendableSource,
    appConfig: FeatureFlags,
    val sessionStore: SessionStore?,
    @JvmField val deviceInfo: DeviceInfo,
    @JvmField val purchaseReporter: PurchaseReporter
) : ComponentViewModel<PaywallState>(
    PaywallState(
        false,
        false,
        null,
        false,
        null,
        null,
        appConfig.isEnabled(PaywallFlag.CLEAR_PAYWALL_INFO)
    )
), FullAccessSubsComponent {

    var isRunning = false

    val tagName = "FullAccessSubsComponent"

    /**
     * The product-state collector and InitialLoadTask are both started in scope, so both stop when
     * that scope is cancelled.
     */
    init {
        val stateFlow = productSync.state
        val action = ProductStateAction(this, null, 7)
        FlowLaunching.launchIn(OnEachFlow(stateFlow, action, 1), scope)
        onDismiss(true)
        CoroutineBuilders.launch(scope, null, null, InitialLoadTask(this, null), 3)
    }

    /**
     * Updates the state before launching ReloadTask with kind 1. Both RETRY and a CONFIRM whose
     * pending action has ordinal 1 come here.
     */
    fun startFlow() {
        val container = stateContainer
        val flow = container.flow as ObservableState
        var current: Any?
        do {
            current = flow.value
            val paywallState = current as PaywallState
        } while (!flow.compareAndSet(current, PaywallState.copyWith(paywallState, false, true, null, false, null, null, 117)))
        val task = ReloadTask(this, null, 1)
        CoroutineBuilders.launch(scope, null, null, task, 3)
    }

    /**
     * An event whose guard fails changes nothing and launches nothing: for example, no offer, no
     * activity, no sku or product, or no pending action.
     */
    fun onEvent(event: PaywallEvent) {
        val isWebPurchase = event is PurchaseEvent
        val scope = this.scope
        val container = this.stateContainer
        if (isWebPurchase) {
            val offer = (state as PaywallState).offer
            if (offer != null) {
                val sku = offer.webSku
                if (sku != null) {
                    // A web purchase logs the click first. If the profile is already enabled, the
                    // purchase is skipped and onRestore is called instead.
                    logSubscriptionClick(sku, false)
                    val profile = purchaseRepository.snapshot().profile
                    if (profile?.isEnabled() == true) {
                        onRestore()
                        return
                    }
                    val flow = container.flow as ObservableState
                    var current: Any?
                    do {
                        current = flow.value
                        val paywallState = current as PaywallState
                    } while (!flow.compareAndSet(current, PaywallState.copyWith(paywallState, false, true, null, false, null, null, 125)))
                    CoroutineBuilders.launch(scope, null, null, SuspendDispatchLambda2(this, sku, null, 1), 3)
                    return
                }
            }
        } else {
            val isAppPurchase = event is AppPurchaseEvent
            val holder = this.activityHolder
            if (isAppPurchase) {
                val offer = (state as PaywallState).offer
                if (offer != null) {
                    val activity = holder.activity
                    if (activity != null) {
                        val product = offer.appProduct
                        if (product != null) {
                            // An app purchase needs the current activity as well as the offer's
                            // app product, and is logged with provider app.
                            logSubscriptionClick(product.productId, true)
                            val flow = container.flow as ObservableState
                            var current: Any?
                            do {
                                current = flow.value
                                val paywallState = current as PaywallState
                            } while (!flow.compareAndSet(current, PaywallState.copyWith(paywallState, false, true, null, false, null, null, 125)))
                            CoroutineBuilders.launch(scope, null, null, AppPurchaseTask(this, offer, activity, product, null, 1), 3)
                            return
                        }
                    }
                }
            } else {
                if (event == PaywallCommand.RETRY) {
                    startFlow()
                    return
                }
                if (event == PaywallCommand.RESTORE) {
                    val offer = (state as PaywallState).offer
                    if (offer != null) {
                        val activity = holder.activity
                        if (activity != null) {
                            val product = offer.appProduct
                            if (product != null) {
                                // Restore uses the same guards and task class as an app purchase,
                                // but with kind 0 and without logging a click.
                                val flow = container.flow as ObservableState
                                var current: Any?
                                do {
                                    current = flow.value
                                    val paywallState = current as PaywallState
                                } while (!flow.compareAndSet(current, PaywallState.copyWith(paywallState, false, true, null, false, null, null, 117)))
                                CoroutineBuilders.launch(scope, null, null, AppPurchaseTask(this, offer, activity, product, null, 0), 3)
                                return
                            }
                        }
                    }
                } else if (event == PaywallCommand.CONFIRM) {
                    // The state is updated first whichever follow-up runs. The ordinal then picks
                    // the follow-up: 1 restarts through startFlow, 0 updates the state again and
                    // launches ReloadTask with kind 2, and any other value goes to
                    // WhenBranches.noMatch.
                    val pending = (state as PaywallState).pendingAction
                    if (pending != null) {
                        val flow = container.flow as ObservableState
                        var current: Any?
                        do {
                            current = flow.value
                            val paywallState = current as PaywallState
                        } while (!flow.compareAndSet(current, PaywallState.copyWith(paywallState, false, false, null, false, null, null, 123)))
                        val ordinal = pending.ordinal
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                startFlow()
                                return
                            }
                            WhenBranches.noMatch()
                            return
                        }
                        var latest: Any?
                        do {
                            latest = flow.value
                            val latestState = latest as PaywallState
                        } while (!flow.compareAndSet(latest, PaywallState.copyWith(latestState, false, true, null, false, null, null, 125)))
                        CoroutineBuilders.launch(scope, null, null, ReloadTask(this, null, 2), 3)
                        return
                    }
                } else if (event == PaywallCommand.DISMISS) {
                    // Dismiss only rewrites the state; no task is launched.
                    val flow = container.flow as ObservableState
                    var current: Any?
                    do {
                        current = flow.value
                        val paywallState = current as PaywallState
                    } while (!flow.compareAndSet(current, PaywallState.copyWith(paywallState, false, false, null, false, null, null, 123)))
                } else if (event is OfferSelectedEvent) {
                    // Selecting an offer writes event.offer into the state without launching a
                    // task.
                    val flow = container.flow as ObservableState
                    var current: Any?
                    do {
                        current = flow.value
                        val paywallState = current as PaywallState
                    } while (!flow.compareAndSet(current, PaywallState.copyWith(paywallState, false, false, null, false, null, event.offer, 95)))
                }
            }
        }
    }

    /**
     * isSubscription true reports provider app and false reports web. The same sku and provider go
     * to analyticsLogger with this view model's tag and to eventTracker, and the secondary tracker
     * gets a JSON payload built with JsonMaps.putString.
     */
    fun logSubscriptionClick(
        productId: String,
        isSubscription: Boolean
    ) {
        val provider = if (isSubscription) "app" else "web"
        val params = mapOf(
            Pair("sku", AnalyticsValue(productId)),
            Pair("provider", AnalyticsValue(provider))
        )
        analyticsLogger.logEvent("click_sub", tag, params)
        eventTracker.logPurchase(productId, provider)
        val tracker = trackerSecondary
        val content = LinkedHashMap<String, JsonElement>()
        JsonMaps.putString("subscription.tapped", content, "name")
        val payload = JsonObject(content)
        // Launched in the tracker's own scope rather than the view model's, so its lifetime
        // follows the tracker.
        CoroutineBuilders.launch(tracker.scope, null, null, TrackEventTask(tracker, payload, null), 3)
    }

    companion object {
        /** Purchase status from the repository, or false when the lookup failed. */
        @JvmStatic
        suspend fun resolvePurchaseStatus(viewModel: FullAccessSubsViewModel): Any? =
            viewModel.repository.getStatus().getOrDefault(false)

        /**
         * Returns the source's Result unchanged and leaves failure handling to the caller.
         * resolvePurchaseStatus, by contrast, turns a failure into false.
         */
        @JvmStatic
        suspend fun loadFromSource(viewModel: FullAccessSubsViewModel): Result<Any?> =
            viewModel.suspendableSource.fetch()
    }
}
