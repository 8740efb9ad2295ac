package unnamed

import android.app.Activity
import com.briroto.video.ui.feature.store.StoreViewModel
import kotlin.coroutines.Continuation

// The coin store's names as SuspendDispatchLambda2 kinds 24 (launch a package's purchase in the
// store app) and 25 (load the store, refresh the pending one-time purchases, open the full-access
// offer) call them.

/** The coin store's view model (kind 24 as the checkout, kind 25 as the store). */
typealias CheckoutModel = StoreViewModel
typealias StoreModel = StoreViewModel

typealias StoreUiState = StoreState
/** The store's phase after a failure (StoreState's second field). */
typealias StorePhase = StoreError

/** Which plans the store's full-access offer shows. */
typealias SessionMode = SyncMode

/** The store's billing manager, whose pending purchases kind 25 refreshes. */
typealias PlatformBridge = BillingManager

/** The store's callbacks from its full-access offer (0 purchased, 1 closed, 2 restored): StateResetFunction's kinds. */
fun SessionEventHandler(model: StoreModel, kind: Int): () -> Unit {
    val handler = StateResetFunction(model, kind)
    return { handler.invoke() }
}

/** What the store shows: the user's coin [details] (balance), the [items] on sale and whether the full-access offer goes above them. */
class StoreStatus(
    @JvmField val details: Int?,
    @JvmField val items: List<CoinsPackage>,
    @JvmField val sessionRequired: Boolean,
)

/** Loads the store's [StoreStatus]: balance and packages from the backend; the offer only while the user has no subscription. */
class StoreStatusSource(
    private val purchases: E3.PurchaseRepository,
    private val billing: BillingManager,
) {
    suspend fun load(): Result<StoreStatus> = runCatching {
        val packages = purchases.getPackages()
        val balance = purchases.getBalance()
        val subscribed = billing.hasActivePurchase("subs").getOrDefault(false)
        StoreStatus(balance, packages, !subscribed)
    }

    /** [load] for a caller that passes its continuation (the Result box on resume). */
    fun loadStatus(continuation: Continuation<*>): Any? = ResultCalls.call(continuation) { load() }
}

val StoreViewModel.repository: StoreStatusSource
    get() = StoreStatusSource(oneTimePurchaseRepository, billingRepository.client)

val StoreViewModel.gateway: BillingRepository
    get() = billingRepository

val StoreViewModel.sessionConfig: String
    get() = placement

fun StoreViewModel.getState(): StoreState = state

/** The store's full-access offer, while one is open. */
val StoreState.session: FullAccessSubsComponent?
    get() = fullAccessSubsComponent

/** Clears the offer the store had open. */
fun StoreViewModel.closeSession(session: FullAccessSubsComponent) = unregister(session as Component)

/** Keeps the offer with the store, cleared with it. */
fun StoreViewModel.openSession(session: FullAccessSubsComponent) = register(session as Component)

/** The store's state with the loaded packages (copy's mask as in [StoreState.copy]). */
fun StoreState.Companion.copy(
    state: StoreState,
    loading: LoadingState?,
    error: StoreError?,
    balance: Int?,
    packages: List<CoinsPackage>,
    fullAccessSubsComponent: FullAccessSubsComponent?,
    mask: Int,
): StoreState = StoreState.copy(state, loading, error, balance, CoinsPackages(packages), fullAccessSubsComponent, mask)

/** Refreshes the pending purchases of [type]: each unacknowledged one is verified by the backend. */
fun BillingManager.refreshProducts(type: String, continuation: Continuation<*>): Any? =
    CoroutineBuilders.callSuspending(continuation) { processPendingProducts(type) }

/** Starts the store app's purchase of [productId] for [activity]; [listener] hears how it ends. */
fun BillingRepository.launchPurchase(activity: Activity, productId: String, listener: PurchaseListener, continuation: Continuation<*>): Any? =
    CoroutineBuilders.callSuspending(continuation) { launchPurchase(activity, productId, listener) }

/** A coin package on sale, with its price. */
typealias ProductOffer = PackageInfo2

/** The package's product in the store app. */
val PackageInfo2.product: CoinsPackage
    get() = coinPackage

val CoinsPackage.productId: String
    get() = sku

/** The store's listener for the purchase of [offer]. */
fun PurchaseListener(model: CheckoutModel, offer: ProductOffer): PurchaseListener =
    PurchaseFlowCallback(model, offer, offer.product.productId, 1)

/** How the store hears whether its full-access offer is loading: the store shows loading meanwhile. */
class SessionListener(private val model: StoreModel, @Suppress("UNUSED_PARAMETER") kind: Int) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        model.uiState.update { it.copy(loading = if (loading) LoadingState.LOADING else null) }
    }
}
