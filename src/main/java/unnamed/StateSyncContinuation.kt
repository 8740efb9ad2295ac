/*
 * Three suspend extensions on FullAccessSubsViewModel settle a paywall check by querying a
 * repository and clearing isLoading in the shared state. Each then calls onPurchase or onClose, or
 * moves purchaseStep to RESTORE or PURCHASE_VALIDATION.
 */
package unnamed

import kotlinx.coroutines.flow.update

/**
 * A failed profile fetch closes the screen. A profile with no active subscriptions only clears the
 * loading flag.
 */
internal suspend fun FullAccessSubsViewModel.syncPaywallState() {
    profileRepository.fetchFirstValue().fold(
        onSuccess = { profile ->
            stateHolder.state.update { state -> state.copy(isLoading = false) }
            if (profile.activeSubscriptions.isNotEmpty()) {
                analytics.tracker.logEvent(AnalyticsEvent.SUBSCRIPTION_ACTIVATED)
                // The selected plan is cleared before onPurchase runs.
                selectedPlan.setValue(null)
                onPurchase()
            }
        },
        onFailure = {
            stateHolder.state.update { state -> state.copy(isLoading = false) }
            onClose()
        }
    )
}

internal suspend fun FullAccessSubsViewModel.restorePaywallState() {
    repository.fetchList().fold(
        onSuccess = { items ->
            stateHolder.state.update { state -> state.copy(isLoading = false) }
            if (items.any { it.purchase != null }) {
                analytics.tracker.logEvent(AnalyticsEvent.SUBSCRIPTION_ACTIVATED)
                onPurchase()
                // Returning here skips the RESTORE step that follows a successful fetch where no
                // item has a purchase.
                return
            }
            stateHolder.state.update { state -> state.copy(purchaseStep = PurchaseStep.RESTORE) }
        },
        onFailure = {
            stateHolder.state.update { state ->
                state.copy(isLoading = false, purchaseStep = PurchaseStep.RESTORE)
            }
        }
    )
}

internal suspend fun FullAccessSubsViewModel.validatePaywallState() {
    // The cast throws ClassCastException if billingManager is of another type.
    val manager = repository.billingManager as BillingManager
    val purchases = manager.queryPendingPurchases("subs")
    if (needsPurchaseValidation(purchases)) {
        stateHolder.state.update { state -> state.copy(purchaseStep = PurchaseStep.PURCHASE_VALIDATION) }
    } else {
        onPurchase()
    }
    // isLoading is cleared only after the step is set or onPurchase has returned.
    stateHolder.state.update { state -> state.copy(isLoading = false) }
}
