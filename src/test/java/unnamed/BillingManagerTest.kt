package unnamed

import profile.TestApi
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendServer

/** Billing answers unpaid, and the backend verifies no purchase. */
@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {

    private lateinit var server: BackendServer
    private lateinit var api: DemandApi

    @Before
    fun setUp() {
        server = BackendServer()
        server.start()
        api = TestApi.create()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun purchaseAttemptStaysUnpaid() = runBlocking {
        val billing = BillingManager(RuntimeEnvironment.getApplication(), ActivityHolder(), BillingSettings(),
            RequestBuilder(api), TokenCache(), LoggerHolder())

        val active = billing.hasActivePurchase("subs")
        assertTrue(active.isFailure || active.getOrNull() == false)
        assertTrue(billing.processPendingProducts("inapp").isEmpty())

        // A purchase that the store would report is still refused by the backend's verification.
        val purchase = PurchaseRecord(JSONObject().put("productId", "coins_100").put("purchaseToken", "token-1")
            .put("purchaseState", 1).put("acknowledged", false))
        assertTrue(billing.validatePurchase(purchase).isFailure)
        val records = billing.processPurchases(listOf(purchase))
        assertEquals(1, records.size)
        assertTrue(records[0].error != null)
        assertEquals(20, api.getProfile().coins)
    }
}
