package unnamed

/**
 * The full-access paywall's state. [isPurchased] turns true once a purchase or an existing
 * subscription is confirmed; [pendingAction] is a step that waits for the user to confirm it (a
 * purchase still to validate, or nothing found to restore); [offers] are the subscriptions on
 * sale and [offer] the selected one; [clearPaywallInfo] hides the paywall's info block (a flag).
 */
data class PaywallState(
    val isPurchased: Boolean,
    val isLoading: Boolean,
    val pendingAction: PurchaseStep?,
    val isError: Boolean,
    val offers: List<PaywallOffer>?,
    val offer: PaywallOffer?,
    val clearPaywallInfo: Boolean,
) {
    companion object {
        /** copy() as the callers call it: a set bit of [mask] keeps that field of [state]. */
        @JvmStatic
        fun copyWith(
            state: PaywallState,
            isPurchased: Boolean,
            isLoading: Boolean,
            pendingAction: PurchaseStep?,
            isError: Boolean,
            offers: List<PaywallOffer>?,
            offer: PaywallOffer?,
            mask: Int,
        ): PaywallState = state.copy(
            isPurchased = if (mask and 1 != 0) state.isPurchased else isPurchased,
            isLoading = if (mask and 2 != 0) state.isLoading else isLoading,
            pendingAction = if (mask and 4 != 0) state.pendingAction else pendingAction,
            isError = if (mask and 8 != 0) state.isError else isError,
            offers = if (mask and 16 != 0) state.offers else offers,
            offer = if (mask and 32 != 0) state.offer else offer,
        )
    }
}

/** A step of the purchase flow that waits for the user's confirmation. */
enum class PurchaseStep {
    PURCHASE_VALIDATION,
    RESTORE,
}

/** A subscription that the paywall offers: in the store app ([appProduct], [details]) or on the web ([webSku]). */
data class PaywallOffer(
    val appProduct: OfferCandidate?,
    val webSku: String?,
    val details: ProductDetailsInfo?,
)

/** What the paywall's screen sends to its view model. */
interface PaywallEvent {
    companion object {
        @JvmField
        val DISMISS: PaywallEvent = PaywallCommand.DISMISS

        @JvmField
        val PURCHASE: PaywallEvent = AppPurchaseEvent

        @JvmField
        val RESTORE: PaywallEvent = PaywallCommand.RESTORE

        @JvmField
        val CLOSE: PaywallEvent = PaywallCommand.CLOSE
    }
}

enum class PaywallCommand : PaywallEvent {
    RETRY,
    RESTORE,
    CONFIRM,
    DISMISS,
    CLOSE,
}

/** Buy the selected offer on the web. */
object PurchaseEvent : PaywallEvent

/** Buy the selected offer in the store app. */
object AppPurchaseEvent : PaywallEvent

data class OfferSelectedEvent(val offer: PaywallOffer) : PaywallEvent

object PaywallCloseEvent : PaywallEvent

/** The feature flags that the paywall reads. */
enum class PaywallFlag {
    CLEAR_PAYWALL_INFO,
}

interface FeatureFlags {
    fun isEnabled(flag: PaywallFlag): Boolean
}

/** Where a paywall was opened from. */
interface PaywallSource

/** The platform that the paywall runs on. */
interface PlatformInfo

/** The subscriptions that a paywall offers in the store app, by product id. */
data class ProductCatalog(val productIds: List<String>)

/** The coin purchases, as the paywall names them. */
typealias PurchaseRepository = E3.PurchaseRepository

/** A paywall's one-off events for its host (see StateFlowHolder2). */
typealias StateFlowHolder = StateFlowHolder2

/** The state flow that the compare-and-set loops change. */
typealias ObservableState = AtomicStateFlow

/** An analytics parameter's value. */
typealias AnalyticsValue = StringParam

typealias FlowLaunching = FlowUtils

/** Throws for a when without a matching branch. */
object WhenBranches {
    @JvmStatic
    fun noMatch(): Nothing = throw NoWhenBranchMatchedException()
}

object ErrorThrower {
    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun runtimeError(message: String): Nothing = throw RuntimeException(message)
}

/** Where the user's sessions are kept (the paywall only takes it). */
interface SessionStore
