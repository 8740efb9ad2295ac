package unnamed

import android.app.Activity
import android.os.Looper
import com.briroto.video.subscription.SubscriptionViewModel as SubscriptionScreenViewModel
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.TestBackend

/** The paywalls and subscription screens against the backend replacement, with billing that answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    @get:Rule
    val backend = TestBackend()
    private val api: DemandApi get() = backend.api

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    private val logger = AnalyticsLogger(listOf(AnalyticsSink { name, properties -> events.add(name to properties) }))

    @After
    fun tearDown() {
        scope.cancel()
    }

    /** Runs the main looper (where the coroutines resume) until [done] holds. */
    private fun <T> awaitState(read: () -> T, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val value = read()
            if (done(value)) return value
            check(System.currentTimeMillis() < deadline) { "state never settled: $value" }
            Thread.sleep(20)
        }
    }

    @Test
    fun subscriptionScreenShowsNoSubscriptionFromTheBackend() {
        val app = RuntimeEnvironment.getApplication()
        val flags = usecase.StoredFlags(app.getSharedPreferences("paywall-test", 0))
        val viewModel = SubscriptionScreenViewModel(
            usecase.JoinUseCase(flags, api), main.GiftsScrollListener(), ActivityHolder(),
            notifications.InAppNotificationRepository(scope), purchase.TrackFirstPurchaseEventUseCase(flags, A0.ActivityLauncher(api)),
            tracking.AuthTracker(logger),
        )

        val loaded = awaitState({ viewModel.state }) { !it.isLoading }
        assertNull(loaded.error)
        assertNotNull(loaded.profile)
        assertNull(loaded.fullAccess)
    }

    @Test
    fun dailyCheckInLoadsTheBackendsConfig() {
        var loading = false
        var resets = 0
        val checkIn = PlayerTrackViewModel(CheckInConfig(null, arrayListOf(), null), CheckInLoader(api), MessageRouter(),
            { loading = it }, { resets++ }, { error("load failed") })
        assertTrue(loading)

        awaitState({ loading }) { !it }
        assertEquals(1, resets)
        assertTrue(checkIn.state.checkIn.days.isNotEmpty())
        assertNull(checkIn.state.dialog)
        checkIn.clear()
    }
}
