/*
 * Composes the start route with a real StartViewModel built over the test backend and stored
 * flags. The auth graph, onboarding and main destinations are declared alongside it. The tests
 * check where StartScreen navigates for a signed-out user, a signed-in user seeing onboarding for
 * the first time, and one whose onboarding was already shown. Each open call builds its own
 * controller and host, so runs share no back stack. The Firebase sign-in state and the preferences
 * file chosen in each test decide the outcome.
 */
package unnamed

import android.os.Looper
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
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
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.TestBackend
import usecase.JoinUseCase
import usecase.StoredFlags

/**
 * The start route's screen in a NavHost on the app's navigation controller, with the start, auth
 * and onboarding routes as LambdaHelper's graph declares them: the screen follows the start view
 * model's decision with the graph's navigation actions.
 */
@RunWith(RobolectricTestRunner::class)
class NavGraphTest {
    @get:Rule
    val backend = TestBackend()
    /**
     * Scope for the auth repository, cancelled after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        scope.cancel()
    }

    /**
     * The same JoinUseCase fills two constructor parameters, so both read the flags given here.
     */
    private fun startViewModel(flags: StoredFlags): StartViewModel {
        val repository = AuthRepository(backend.api, FlexibleWrapper(Logger3(), false, null, 0), scope)
        val onboarding = JoinUseCase(flags)
        return StartViewModel(AppLaunchUseCase(), repository, onboarding, onboarding, InAppUpdateManager(), ActivityHolder(), AppInfoProvider())
    }

    /** Composes the graph from "start" and waits until the start screen has left, or 10 s. */
    private fun open(viewModel: StartViewModel): Pair<SettingsViewModel, ComposeHost> {
        val app = RuntimeEnvironment.getApplication()
        // The ComposeNavigator must be added before NavHost builds composable destinations.
        val controller = SettingsViewModel(app).apply { navigatorProvider.addNavigator(ComposeNavigator()) }
        val host = ComposeHost(app)
        host.setContent {
            NavHost(controller, startDestination = "start") {
                composable("start", emptyList(), { _: Any?, _: Any? ->
                    StartScreen(viewModel, NavigationAction(controller, 12), NavigationAction(controller, 3), NavigationAction(controller, 4), currentComposer, 0)
                })
                // A nested graph routed "auth/{auth_type}" that starts at "initial/{auth_type}".
                val auth = NavGraphBuilder(provider, "initial/{auth_type}", "auth/{auth_type}")
                // Typing auth_type as the AuthType enum makes the back stack entry hold
                // AuthType.START rather than a string, which is what the first test compares.
                auth.composable("initial/{auth_type}", listOf(navArgument("auth_type") { type = NavType.EnumType(AuthType::class.java) }),
                    { _: Any?, _: Any? -> androidx.compose.material3.Text("sign in") })
                // Adds the built nested graph to the outer graph, so the auth route can be
                // navigated.
                addDestination(auth.build())
                composable("onboarding", emptyList(), { _: Any?, _: Any? -> androidx.compose.material3.Text("onboarding") })
                composable("main", emptyList(), { _: Any?, _: Any? -> androidx.compose.material3.Text("main") })
            }
        }
        val deadline = System.currentTimeMillis() + 10_000
        // Pumps the looper and host until the controller leaves "start" or 10 s pass; on timeout
        // it returns with start still current, and the assertions fail.
        while (controller.currentDestination?.route == "start" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            host.settle()
            Thread.sleep(20)
        }
        // A final settle makes the printed tree show the destination that was reached.
        host.settle()
        return controller to host
    }

    @Test
    fun startSendsANewUserToTheAuthGraph() {
        // Each test uses its own preferences file, so flags set in one do not reach the other.
        val flags = StoredFlags(RuntimeEnvironment.getApplication().getSharedPreferences("nav-graph-new-user", 0))
        // A signed-out user is expected to land in the auth graph.
        FirebaseAuth.getInstance().signOut()
        val (controller, host) = open(startViewModel(flags))
        assertEquals("initial/{auth_type}", controller.currentDestination?.route)
        @Suppress("DEPRECATION")
        assertEquals(AuthType.START, controller.currentBackStackEntry?.arguments?.get("auth_type"))
        assertTrue(host.print(), host.print().contains("sign in"))
    }

    @Test
    fun startSendsASignedInUserToOnboardingThenToMainOnceShown() {
        val flags = StoredFlags(RuntimeEnvironment.getApplication().getSharedPreferences("nav-graph-test", 0))
        // Sign-in is awaited before the view model exists, so start sees a signed-in user.
        runBlocking { FirebaseAuth.getInstance().signInAnonymously().await() }
        val (controller, host) = open(startViewModel(flags))
        // Onboarding is pushed on top of start, whereas main below replaces it.
        assertEquals(listOf("start", "onboarding"), controller.currentBackStack.value.map { it.destination.route })
        assertTrue(host.print(), host.print().contains("onboarding"))

        // Sets the flag in the same store, so a second open with a fresh view model skips
        // onboarding.
        flags.putBoolean("onboarding_shown", true)
        val (later, laterHost) = open(startViewModel(flags))
        assertEquals(listOf("main"), later.currentBackStack.value.map { it.destination.route })
        assertTrue(laterHost.print(), laterHost.print().contains("main"))
    }
}
