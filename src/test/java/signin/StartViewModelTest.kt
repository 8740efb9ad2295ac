/*
 * Checks how StartViewModel routes at launch. It is built on an AuthRepository over the app's API
 * client, a JoinUseCase reading StoredFlags, and a main-dispatcher scope that is cancelled after
 * each test. start() builds a new view model and polls the main looper, for up to ten seconds,
 * until loading ends or the model asks to go to sign-in. The Firebase sign-in state and the stored
 * onboarding flag are set before each start, so the routing decision can be read from the state.
 */
package signin

import profile.TestApi
import android.os.Looper
import com.briroto.video.ui.feature.start.StartViewModel
import com.google.firebase.auth.FirebaseAuth
import e7.AppLaunchUseCase
import K5.AppInfoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityHolder
import unnamed.AuthRepository
import unnamed.DemandApi
import unnamed.FlexibleWrapper
import unnamed.InAppUpdateManager
import unnamed.Logger3
import usecase.JoinUseCase
import usecase.StoredFlags
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class StartViewModelTest {

    /**
     * SupervisorJob keeps one failed child from cancelling the rest. Main.immediate runs work at
     * once when the caller is already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        scope.cancel()
        server.shutdown()
    }

    /**
     * Started at construction, so the lazy api is built against a running server. The
     * token-refresh test stops it before tearDown does.
     */
    private val server = BackendServer().also { it.start() }

    /** DemandApi on the app's client, against the backend replacement. */
    private val api: DemandApi by lazy { TestApi.create() }

    private fun start(flags: StoredFlags): StartViewModel {
        val repository = AuthRepository(api, FlexibleWrapper(Logger3(), false, null, 0), scope)
        // The same JoinUseCase is passed for two constructor parameters, so both read the same
        // flags.
        val onboarding = JoinUseCase(flags)
        val viewModel = StartViewModel(AppLaunchUseCase(), repository, onboarding, onboarding, InAppUpdateManager(),
            ActivityHolder(), AppInfoProvider())
        val deadline = System.currentTimeMillis() + 10_000
        // Stops once loading ends, or as soon as navigateToAuth is set, even if loading is still
        // on.
        while (viewModel.state.isLoading && !viewModel.state.navigateToAuth && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel
    }

    @Test
    fun routesANewUserToSignInAndASignedInUserByTheOnboardingFlag() {
        val flags = StoredFlags(RuntimeEnvironment.getApplication().getSharedPreferences("start-test", 0))
        FirebaseAuth.getInstance().signOut()
        val newUser = start(flags).state
        assertTrue(newUser.navigateToAuth)
        assertFalse(newUser.navigateToOnboarding || newUser.navigateToMain)

        runBlocking { FirebaseAuth.getInstance().signInAnonymously().await() }
        val firstStart = start(flags).state
        assertTrue(firstStart.navigateToOnboarding)
        assertFalse(firstStart.isLoading || firstStart.navigateToAuth || firstStart.navigateToMain)

        // Written to the same preferences file the next view model reads. This moves a signed-in
        // user from onboarding to main.
        flags.putBoolean("onboarding_shown", true)
        val laterStart = start(flags).state
        assertTrue(laterStart.navigateToMain)
        assertFalse(laterStart.navigateToOnboarding)
    }

    @Test
    fun aSignedInUserWhoseTokenCannotBeRefreshedStaysOnTheStartWithTheError() {
        val flags = StoredFlags(RuntimeEnvironment.getApplication().getSharedPreferences("start-refresh-test", 0))
        flags.putBoolean("onboarding_shown", true)
        runBlocking { FirebaseAuth.getInstance().signInAnonymously().await() }
        // The client is made while the backend runs; then the backend stops, so the user cannot be synced with it.
        checkNotNull(api)
        server.shutdown()
        val state = start(flags).state
        assertTrue(state.isError)
        assertFalse(state.isLoading)
        assertFalse(state.navigateToAuth || state.navigateToOnboarding || state.navigateToMain)
    }
}
