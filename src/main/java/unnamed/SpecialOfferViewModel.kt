package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import notifications.InAppNotificationRepository

/**
 * The special (year) offer screen. On open it asks the store for the user's subscription
 * purchases: one already made waits for validation (error PURCHASE_VALIDATION) instead of a new
 * offer. [restore] brings back a subscription bought before; it closes the screen only when the
 * backend verified one, and reports RESTORE otherwise. [screen] and [placement] name it in the
 * purchase flow's logs.
 */
class SpecialOfferViewModel(
    @JvmField val repository: BillingManager,
    @JvmField val playerState: PlayerState,
    @JvmField val appScope: AppScope,
    @JvmField val deviceInfo: InAppNotificationRepository,
    @JvmField val analyticsLogger: AnalyticsLogger,
    @JvmField val eventTracker: EventTracker,
    @JvmField val pendingEvents: EventTracker,
    @JvmField val activityHolder: ActivityHolder,
    @JvmField val analytics: SpecialOfferAnalytics,
    @JvmField val flexibleWrapper: FlexibleWrapper,
) : BaseViewModel<YearOfferState>(YearOfferState(true, null, null, null, null, false, false)) {
    @JvmField
    val screen = "special_offer"

    @JvmField
    val placement = "special_offer"

    init {
        viewModelScope.launch {
            val purchases = repository.queryPendingPurchases("subs").getOrNull().orEmpty()
            if (purchases.isNotEmpty()) {
                setState { copy(error = UiStateMode.PURCHASE_VALIDATION) }
            }
            setState { copy(isLoading = false) }
        }
    }

    companion object {
        /**
         * A year-offer purchase went through in the store app: it counts once the backend verifies
         * it, which closes the screen; otherwise the screen says the purchase waits for validation.
         */
        @JvmStatic
        fun handlePurchase(viewModel: SpecialOfferViewModel, productId: String, details: SubscriptionDetailsUi, purchase: PurchaseRecord) {
            viewModel.deviceInfo.events.send(AnalyticsEvent.PURCHASE_COMPLETED)
            viewModel.viewModelScope.launch {
                val verified = viewModel.repository.validatePurchase(purchase).isSuccess
                viewModel.setState { copy(error = if (verified) null else UiStateMode.PURCHASE_VALIDATION, closeScreen = verified) }
            }
        }
    }

    fun restore() {
        setState { copy(isLoading = true, error = null) }
        viewModelScope.launch {
            val records = repository.restorePurchases("subs").getOrNull().orEmpty()
            val restored = records.any { it.error == null }
            setState { copy(isLoading = false, error = if (restored) null else UiStateMode.RESTORE, closeScreen = restored) }
        }
    }
}
