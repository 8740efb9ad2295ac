/*
 * Tests that RegistrationInfoViewModel fills its name and avatar from Base64-encoded navigation
 * arguments, then loads the avatar list from a local BackendServer through the app's API client.
 * The server starts when the test instance is built and stops after each test. The view model is
 * polled on Robolectric's main looper until avatars arrive or ten seconds pass.
 */
package signin

import profile.TestApi
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import com.briroto.video.auth.ui.registrationinfo.RegistrationInfoViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photo.PhotoRepository
import server.BackendServer
import tracking.AuthTracker
import unnamed.ActivityHolder
import unnamed.AnalyticsLogger
import unnamed.AuthType
import unnamed.DemandApi
import usecase.JoinUseCase
import usecase.StoredFlags

@RunWith(RobolectricTestRunner::class)
class RegistrationInfoViewModelTest {

    private val server = BackendServer().also { it.start() }

    @After
    fun tearDown() = server.shutdown()

    /** DemandApi on the app's client, against the backend replacement. */
    private fun api(): DemandApi = TestApi.create()

    /**
     * Arguments are encoded URL-safe with no wrap and no padding, and the prefill assertions
     * expect them to come back decoded.
     */
    private fun encode(text: String) =
        Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    @Test
    fun prefillsFromArgumentsAndLoadsAvatarsFromTheBackend() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val handle = SavedStateHandle(mapOf("auth_type" to AuthType.JOIN, "name" to encode("Ada Lovelace"),
            "avatar_url" to encode("avatars/2.png")))
        val viewModel = RegistrationInfoViewModel(handle, ActivityHolder(),
            JoinUseCase(StoredFlags(context.getSharedPreferences("registration-test", 0))),
            PhotoRepository(api()), AuthTracker(AnalyticsLogger()))
        assertEquals("Ada Lovelace", viewModel.currentState.name)
        assertEquals("avatars/2.png", viewModel.currentState.currentAvatarUrl?.value)

        // Loading runs asynchronously. Idling the main looper runs its posted work, and the sleep
        // gives background work time. The loop ends when avatars appear or the ten-second deadline
        // passes, and the assertions below report which.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.currentState.avatars == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("av1", "av2", "av3"), viewModel.currentState.avatars?.map { it.id })
        assertFalse(viewModel.currentState.isLoading)
    }
}
