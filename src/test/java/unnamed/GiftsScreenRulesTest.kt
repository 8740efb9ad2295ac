package unnamed

import androidx.lifecycle.SavedStateHandle
import com.google.firebase.auth.FirebaseAuth
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.TestBackend
import profile.awaitState
import server.BackendServer
import server.Catalog

/**
 * The gifts screen's view model (HomeViewModel) as the graph builds it, driven by the screen's event
 * handler (LambdaDispatcher kind 26) and the check-in's actions (ScreenActionHandler, as RewardUi
 * makes them), against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class GiftsScreenRulesTest {
    @get:Rule
    val backend = TestBackend()

    private val gifts: HomeViewModel by lazy {
        FirebaseAuth.getInstance().signOut()
        val holder = AppHolder()
        holder.context = RuntimeEnvironment.getApplication()
        val component = ApiModule(holder, InitParams(21), ComponentArgs(9))
        val providers = ComponentBuilder(component, false, Any(), 17)
            .savedStateHandle(SavedStateHandle()).build().viewModelProviders()
        providers.getValue(HomeViewModel::class.java.name).get() as HomeViewModel
    }

    private val onEvent by lazy { LambdaDispatcher(26, {}, gifts) }

    private fun awaitGifts(done: (GiftsState) -> Boolean) = awaitState({ gifts.state }, done)

    private val catalog: Catalog
        get() = (TestBackend::class.java.getDeclaredField("server").apply { isAccessible = true }.get(backend) as BackendServer).state.catalog

    private fun setGifts(value: JsonObject) =
        Catalog::class.java.getDeclaredField("gifts").apply { isAccessible = true }.set(catalog, value)

    @Test
    fun aCheckInTheBackendRefusesShowsTheErrorDialogUntilItIsReset() {
        // No ad may double the check-in today: the claim shows the plain congratulations.
        setGifts(JsonObject(catalog.gifts + ("checkinAdDailyLimit" to JsonPrimitive(0))))
        onEvent(GiftsEvents.SCREEN_SHOWN)
        val loaded = awaitGifts { it.dailyCheckInComponent != null && !it.isLoading && it.coinsBalance != null }
        assertEquals(20, loaded.coinsBalance)
        val checkIn = loaded.dailyCheckInComponent!!
        val claim = ScreenActionHandler(0, checkIn, PlayerTrackViewModel::class.java, "applyDailyCheckInBonus", "applyDailyCheckInBonus()V", 0, 21)
        val closeCongrats = ScreenActionHandler(0, checkIn, PlayerTrackViewModel::class.java, "closeCongratsDialog", "closeCongratsDialog()V", 0, 24)

        // The day's claim is paid: its congratulations show the 5 coins; closed, the balance is read again.
        claim()
        val paid = awaitState({ checkIn.state }) { it.dialog != null }
        assertTrue(paid.dialog is ConfirmDialogState)
        assertEquals(5, paid.dialog!!.amount)
        closeCongrats()
        awaitGifts { it.coinsBalance == 25 && !it.isLoading }
        assertNull(checkIn.state.dialog)

        // A second claim the same day is refused by the backend: the screen's error dialog shows, nothing is paid.
        claim()
        val refused = awaitGifts { it.showErrorDialog && !it.isLoading }
        assertNull(checkIn.state.dialog)
        assertEquals(25, refused.coinsBalance)
        assertFalse(refused.isError)

        // The screen's reset closes the dialog and keeps the sections.
        onEvent(GiftsEvents.RESET_STATE)
        assertFalse(gifts.state.showErrorDialog)
        assertTrue(gifts.state.dailyCheckInComponent === checkIn)
    }

    @Test
    fun aWatchingBonusOrPrimeTimeClaimThatFailsShowsTheErrorDialog() {
        primeTimeWindow(0, 24)
        onEvent(GiftsEvents.SCREEN_SHOWN)
        val loaded = awaitGifts { it.dailyWatchingBonusComponent != null && it.primeTimeTicketComponent != null && !it.isLoading }
        val ticket = loaded.primeTimeTicketComponent!!
        awaitState({ ticket.state }) { it.ticket.claimable }
        (TestBackend::class.java.getDeclaredField("server").apply { isAccessible = true }.get(backend) as BackendServer).shutdown()

        ScreenActionHandler(0, loaded.dailyWatchingBonusComponent!!, ProgressViewModel::class.java, "claim", "claim()V", 0, 26)()
        awaitGifts { it.showErrorDialog && !it.isLoading }
        onEvent(GiftsEvents.RESET_STATE)
        assertFalse(gifts.state.showErrorDialog)

        ticket.claimPrimeTimeTicket()
        awaitGifts { it.showErrorDialog }
    }

    @Test
    fun aGiftConfigThatFailsToLoadShowsTheErrorAndRetryLoadsTheSections() {
        // The backend cannot answer the gift config (its watching bonus is broken).
        val original = catalog.gifts
        setGifts(JsonObject(original + ("watchingBonus" to JsonPrimitive("broken"))))
        onEvent(GiftsEvents.SCREEN_SHOWN)
        val failed = awaitGifts { it.isError && !it.isLoading }
        assertNull(failed.dailyCheckInComponent)
        assertNull(failed.dailyWatchingBonusComponent)
        assertNull(failed.oneTimeGiftsComponent)

        // With the gifts back, a retry loads every section, and the error is gone.
        setGifts(original)
        onEvent(GiftsEvents.RETRY)
        val loaded = awaitGifts { !it.isError && !it.isLoading && it.dailyCheckInComponent != null }
        assertTrue(loaded.dailyWatchingBonusComponent != null && loaded.oneTimeGiftsComponent != null)
        assertTrue(loaded.primeTimeTicketComponent != null)
        assertFalse(loaded.showErrorDialog)
    }

    /** The backend's prime-time window: [startHour] to [endHour] (UTC). */
    private fun primeTimeWindow(startHour: Int, endHour: Int) = setGifts(JsonObject(catalog.gifts +
        ("primeTime" to buildJsonObject { put("startHour", startHour); put("endHour", endHour); put("episodes", 1) })))

    @Test
    fun thePrimeTimeTicketIsClaimableOnlyInItsWindowAndUntilTakenToday() {
        // The window is closed the whole day: the ticket cannot be claimed.
        primeTimeWindow(0, 0)
        onEvent(GiftsEvents.SCREEN_SHOWN)
        val closed = awaitGifts { it.primeTimeTicketComponent != null && !it.isLoading }.primeTimeTicketComponent!!
        val shut = awaitState({ closed.state }) { !it.isLoading }.ticket
        assertFalse(shut.claimable)
        assertNull(shut.claimedAt)

        // Open the whole day, with today's ticket already given: it shows taken, not claimable.
        primeTimeWindow(0, 24)
        runBlocking { backend.api.applyGiftPrimeTime() }
        onEvent(GiftsEvents.RETRY)
        val open = awaitGifts { it.primeTimeTicketComponent != null && it.primeTimeTicketComponent !== closed && !it.isLoading }.primeTimeTicketComponent!!
        val taken = awaitState({ open.state }) { !it.isLoading }.ticket
        assertFalse(taken.claimable)
        assertTrue(taken.claimedAt != null)
    }
}
