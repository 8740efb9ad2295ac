package unnamed

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Replaces the paywall's state by [reducer]'s copy of the newest one. */
private fun FullAccessSubsViewModel.updateState(reducer: (PaywallState) -> PaywallState) {
    stateContainer.reduce(reducer)
}

/** The subscription is confirmed: the paywall is done. */
private fun FullAccessSubsViewModel.completePurchase() {
    updateState { it.copy(isPurchased = true, isLoading = false, pendingAction = null, isError = false) }
    onPurchase()
}

/** Whether the backend counts a full-access subscription for the user. */
private suspend fun FullAccessSubsViewModel.isSubscribed(): Boolean =
    FullAccessSubsViewModel.resolvePurchaseStatus(this) == true

/**
 * Loads the store app's subscriptions that the catalog names, keeping the selected offer when it
 * is still on sale. Without billing, or when none can be had, the paywall shows its error.
 */
private suspend fun FullAccessSubsViewModel.loadOffers() {
    val manager = billingManager
    val ids = catalog?.productIds.orEmpty()
    val result = if (manager == null) {
        Result.failure(IllegalStateException("No billing"))
    } else {
        manager.queryProductDetails(ids, RepositoryHolder.SUBS)
    }
    val offers = result.getOrNull()?.map { PaywallOffer(OfferCandidate(it.id), null, it) }
    if (offers.isNullOrEmpty()) {
        updateState { it.copy(isLoading = false, isError = true) }
        return
    }
    updateState { state ->
        val selected = offers.firstOrNull { it.appProduct == state.offer?.appProduct } ?: offers.first()
        state.copy(isLoading = false, isError = false, offers = offers, offer = selected)
    }
}

/**
 * First load: a user whom the backend already counts as subscribed is done, others get the offers.
 * The host, told at construction that the paywall loads (onDismiss(true)), is told when it ends.
 */
class InitialLoadTask(
    private val viewModel: FullAccessSubsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.isSubscribed()) {
            viewModel.onDismiss(false)
            viewModel.completePurchase()
            return
        }
        viewModel.loadOffers()
        viewModel.onDismiss(false)
    }
}

/**
 * kind 1: loads the offers again (retry). kind 2: the user confirmed the validation of a pending
 * purchase: the store app's pending subscriptions are sent to the backend, and any that it
 * verifies completes the purchase; otherwise the validation step stays, with the error shown.
 */
class ReloadTask(
    private val viewModel: FullAccessSubsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 2) {
            viewModel.loadOffers()
            return
        }
        val records = viewModel.billingManager?.processPendingProducts(RepositoryHolder.SUBS).orEmpty()
        if (records.any { it.error == null } || viewModel.isSubscribed()) {
            viewModel.completePurchase()
            return
        }
        viewModel.updateState {
            it.copy(isLoading = false, pendingAction = PurchaseStep.PURCHASE_VALIDATION, isError = records.isNotEmpty())
        }
    }
}

/**
 * kind 1: buys [product] in the store app; the purchase counts only once the backend verifies
 * it. kind 0: restores the store app's subscriptions, each verified by the backend; when none
 * passes, the paywall says there was nothing to restore.
 */
class AppPurchaseTask(
    private val viewModel: FullAccessSubsViewModel,
    private val offer: PaywallOffer,
    private val activity: Activity,
    private val product: OfferCandidate,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = viewModel.billingManager
        if (kind == 0) {
            val restored = viewModel.repository.fetchList().getOrNull().orEmpty()
            if (restored.any { it.error == null }) {
                viewModel.completePurchase()
            } else {
                viewModel.updateState { it.copy(isLoading = false, pendingAction = PurchaseStep.RESTORE) }
            }
            return
        }
        val details = offer.details
        if (manager == null || details == null) {
            viewModel.updateState { it.copy(isLoading = false, isError = true) }
            return
        }
        manager.purchaseProduct(activity, details, null, PurchaseFlowCallback(viewModel, product, SubscriptionDetailsUi.of(details), 0))
        // The store app's purchase sheet takes over from here; its answer reaches the listener.
        viewModel.updateState { it.copy(isLoading = false) }
    }
}

/** The full-access paywall's reaction to the synced products (SuspendTaskLambda kind 7). */
typealias ProductStateAction = SuspendTaskLambda

/** The subscription page's load (SuspendTaskLambda kind 22). */
typealias ScreenLoadLambda = SuspendTaskLambda
