package purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.PurchaseInfo

/** Reports the user's first purchase to the marketing backend, once per device. */
class TrackFirstPurchaseEventUseCase(
    private val flags: usecase.StoredFlags,
    private val marketing: A0.ActivityLauncher,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** A store-app purchase went through: the first one on this device goes to the marketing backend. */
    fun report(purchase: PurchaseInfo) {
        if (flags.getBoolean(FIRST_PURCHASE_SENT)) return
        flags.putBoolean(FIRST_PURCHASE_SENT, true)
        scope.launch {
            runCatching {
                marketing.trackEvent(
                    FIRST_PURCHASE,
                    mapOf(
                        "sku" to purchase.productId,
                        "value" to purchase.value.toString(),
                        "currency" to purchase.currency,
                    ),
                )
            }
        }
    }

    private companion object {
        const val FIRST_PURCHASE = "first_purchase"
        const val FIRST_PURCHASE_SENT = "first_purchase_sent"
    }
}
