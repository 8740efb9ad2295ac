/*
 * Runs BillingManager under Robolectric, where the store reports no active or pending purchases.
 * It checks that a purchase record built by hand fails backend verification and leaves the
 * profile's coin balance at 20.
 */
package unnamed

import profile.TestBackend
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Billing answers unpaid, and the backend verifies no purchase. */
@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {

    @get:Rule
    val backend = TestBackend()
    private val api: DemandApi get() = backend.api

    @Test
    fun purchaseAttemptStaysUnpaid() = runBlocking {
        val billing = BillingManager(RuntimeEnvironment.getApplication(), ActivityHolder(), BillingSettings(),
            RequestBuilder(api), TokenCache(), LoggerHolder())

        val active = billing.hasActivePurchase("subs")
        // Either outcome passes: the billing client fails to report, or it reports no active
        // subscription.
        assertTrue(active.isFailure || active.getOrNull() == false)
        assertTrue(billing.processPendingProducts("inapp").isEmpty())

        // A purchase that the store would report is still refused by the backend's verification.
        val purchase = PurchaseRecord(JSONObject().put("productId", "coins_100").put("purchaseToken", "token-1")
            .put("purchaseState", 1).put("acknowledged", false))
        assertTrue(billing.validatePurchase(purchase).isFailure)
        // processPurchases returns one record per purchase and carries the failure as that
        // record's error rather than throwing.
        val records = billing.processPurchases(listOf(purchase))
        assertEquals(1, records.size)
        assertTrue(records[0].error != null)
        assertEquals(20, api.getProfile().coins)
    }
}
