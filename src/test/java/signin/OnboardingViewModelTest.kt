/*
 * Walks the onboarding view model from its first screen to Completed and checks when the
 * "onboarding_shown" flag is written to shared preferences. advance moves to the next screen. Some
 * steps finish only after the main looper is idled, while others change the screen at once.
 * showScreen puts the user-interests screen in directly, which enables Next, and the last advance
 * stores the flag.
 */
package signin

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.briroto.video.onboarding.OnboardingViewModel
import interestitems.OnboardingItem
import kotlinx.collections.immutable.persistentListOf
import onboardingflow.OnboardingScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import push.PushNotificationRepository
import tracking.AuthTracker
import unnamed.AnalyticsLogger
import unnamed.Track
import usecase.JoinUseCase
import usecase.StoredFlags

@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {

    /**
     * View-model coroutines resume on the Robolectric main looper, which runs only when it is
     * idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun stepsForwardAndStoresOnboardingShownAtTheEnd() {
        val context = RuntimeEnvironment.getApplication()
        val flags = StoredFlags(context.getSharedPreferences("onboarding-test", Context.MODE_PRIVATE))
        val viewModel = OnboardingViewModel(JoinUseCase(flags), AuthTracker(AnalyticsLogger()), PushNotificationRepository(context))
        // Lets the startup work finish before the first screen is read.
        idle()
        assertEquals(OnboardingScreen.Language, viewModel.currentState.screen)

        // Language saves behind a loading state, then Surname and Gender follow, Next hidden.
        viewModel.advance()
        // Without idling, the Language save would still be pending and the screen would not yet be
        // Surname.
        idle()
        assertEquals(OnboardingScreen.Surname, viewModel.currentState.screen)
        assertFalse(viewModel.currentState.isLoading)
        // Surname and Gender advance without any idling, so these steps change the screen
        // synchronously.
        viewModel.advance()
        assertEquals(OnboardingScreen.Gender, viewModel.currentState.screen)
        viewModel.advance()
        assertEquals(OnboardingScreen.Interests, viewModel.currentState.screen)
        // isNextButtonShown stays false until showScreen below supplies a user-interests screen.
        assertFalse(viewModel.currentState.isNextButtonShown)

        // From the user's interests the onboarding finishes: the start reads "onboarding_shown".
        val item = OnboardingItem(Track("t1", "Drama", "drama.png"), true)
        viewModel.showScreen(OnboardingScreen.UserInterests(persistentListOf(item)))
        assertTrue(viewModel.currentState.isNextButtonShown)
        // The flag is still unset before the final advance, so it is written only when onboarding
        // completes.
        assertFalse(flags.getBoolean("onboarding_shown"))
        viewModel.advance()
        // The completing step runs on the main looper, so the looper is idled before the check.
        idle()
        assertEquals(OnboardingScreen.Completed, viewModel.currentState.screen)
        assertTrue(flags.getBoolean("onboarding_shown"))
    }
}
