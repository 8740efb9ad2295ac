/*
 * Drives the auth screens in Robolectric through ComposeHost, which composes content, types into
 * fields by label, taps by text and prints the node tree. View models come from a ComponentBuilder
 * over a lazily made ApiModule, and the TestBackend rule supplies the backend that the app's
 * client reaches. The email tests put the form on an "email" route next to a plain "start" route,
 * so a successful submit shows up as the controller moving to "start". The reset-password test
 * builds a GraphActivity so the screen's view model resolves through the graph's factory.
 */
package signin

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.briroto.video.auth.ui.email.EmailViewModel
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.TestBackend
import unnamed.AdUtils
import unnamed.ApiModule
import unnamed.AppHolder
import unnamed.ComponentArgs
import unnamed.ComponentBuilder
import unnamed.ComposeHost
import unnamed.InitParams
import unnamed.SettingsViewModel
import unnamed.ViewModelInvoker
import unnamed.ViewModelKeys
import unnamed.ai3
import unnamed.currentComposer

/** The auth graph's screens: the email route's form against the backend, and the reset-password route. */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
    @get:Rule
    val backend = TestBackend()

    /**
     * Lazy, so the module is made on first use inside a test, after the Robolectric application
     * exists and the backend rule has started. The same instance then serves graph() and the
     * profile check.
     */
    private val module by lazy { ApiModule(AppHolder().apply { context = RuntimeEnvironment.getApplication() }, InitParams(21), ComponentArgs(9)) }

    private fun graph() = ComponentBuilder(module, false, Any(), 17)

    /** An activity whose view models come from the graph, as AppActivity's factory gives them. */
    class GraphActivity : ComponentActivity() {
        lateinit var builder: ComponentBuilder
        // A getter, not a stored value: it reads builder on every request. So builder must be set
        // before the first view model is asked for, as the reset-password test does right after
        // building the activity.
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = ai3(ViewModelKeys.VIEW_MODELS.keys, super.defaultViewModelProviderFactory, builder)
    }

    /**
     * Polls done until it is true or ten seconds pass, running main-looper tasks and letting the
     * host settle composition between checks. It does not fail on timeout, so the assertion after
     * each call reports the outcome.
     */
    private fun waitFor(host: ComposeHost, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            host.settle()
            Thread.sleep(20)
        }
    }

    /** The email route's screen on a NavHost with the start route it leads to. */
    private fun openEmail(viewModel: EmailViewModel): Pair<SettingsViewModel, ComposeHost> {
        val app = RuntimeEnvironment.getApplication()
        // This serves as the NavHost's controller. Registering ComposeNavigator lets it hold
        // composable destinations.
        val controller = SettingsViewModel(app).apply { navigatorProvider.addNavigator(ComposeNavigator()) }
        val host = ComposeHost(app)
        host.setContent {
            NavHost(controller, startDestination = "email") {
                // Only the email screen gets the controller. The "start" destination exists so
                // that the screen's navigation on success has a target the test can read from
                // currentDestination.
                composable("email", emptyList(), { _: Any?, _: Any? -> AdUtils.authScreen(viewModel, controller, {}, currentComposer, 0) })
                composable("start", emptyList(), { _: Any?, _: Any? -> androidx.compose.material3.Text("start") })
            }
        }
        return controller to host
    }

    /**
     * Takes EmailViewModel from the built graph's view-model providers, keyed by class name.
     * getValue throws if the graph has no such entry.
     */
    private fun emailViewModel() = graph().savedStateHandle(SavedStateHandle()).build().viewModelProviders()
        .getValue(EmailViewModel::class.java.name).get() as EmailViewModel

    @Test
    fun emailFormSignsUpSignsInAndShowsTheErrorDialogOnAWrongPassword() {
        // The form runs from a signed-out state.
        FirebaseAuth.getInstance().signOut()
        val (controller, host) = openEmail(emailViewModel())
        host.type("Email", "emailscreen@example.com")
        host.type("Enter a Password", "secret1")
        // The password shows as dots until Show password is tapped.
        assertFalse(host.print(), host.print().contains("secret1"))
        assertTrue(host.tap("Show password"))
        assertTrue(host.print(), host.print().contains("secret1"))
        // Switches the form to sign-up mode, whose submit button reads Sign Up.
        assertTrue(host.tap("Don't have an account? Sign Up"))
        assertTrue(host.tap("Sign Up"))
        waitFor(host) { controller.currentDestination?.route == "start" }
        assertEquals("start", controller.currentDestination?.route)
        // The new account is the backend's user, linked, as the app's own client sees it.
        assertTrue(runBlocking { module.createApiService().getProfile() }.isLinked)

        // A new view model and host for the same account, so nothing from the sign-up carries into
        // the wrong-password attempt.
        FirebaseAuth.getInstance().signOut()
        val (again, form) = openEmail(emailViewModel())
        form.type("Email", "emailscreen@example.com")
        form.type("Enter a Password", "wrong-one")
        assertTrue(form.tap("Sign In"))
        // The failure appears as an AlertDialog node, and the route stays on "email".
        waitFor(form) { form.find("AlertDialog") != null }
        assertTrue(form.print(), form.print().contains("Something went wrong"))
        assertEquals("email", again.currentDestination?.route)

        assertTrue(form.tap("Retry"))
        form.type("Enter a Password", "secret1")
        assertTrue(form.tap("Sign In"))
        waitFor(form) { again.currentDestination?.route == "start" }
        assertEquals("start", again.currentDestination?.route)
        assertEquals("emailscreen@example.com", FirebaseAuth.getInstance().currentUser?.email)
    }

    @Test
    fun theEmailFormsSubmitStaysOffUntilBothFieldsHoldText() {
        FirebaseAuth.getInstance().signOut()
        val viewModel = emailViewModel()
        val (controller, host) = openEmail(viewModel)
        // Empty, or with only an e-mail, or a password of spaces: neither Sign In nor Sign Up can be tapped.
        assertFalse(host.tap("Sign In"))
        host.type("Email", "blank@example.com")
        host.type("Enter a Password", "   ")
        assertFalse(host.tap("Sign In"))
        assertTrue(host.tap("Don't have an account? Sign Up"))
        assertFalse(host.tap("Sign Up"))
        // No request started: the view model never entered loading, and the route stayed on
        // "email".
        assertFalse(viewModel.state.isLoading)
        assertEquals("email", controller.currentDestination?.route)

        // With a password, Sign Up submits.
        host.type("Enter a Password", "secret1")
        assertTrue(host.tap("Sign Up"))
        waitFor(host) { controller.currentDestination?.route == "start" }
        assertEquals("start", controller.currentDestination?.route)
    }

    @Test
    fun resetPasswordRouteShowsItsScreenAndBackGoesUp() {
        // The activity is only built, not taken through its lifecycle, so builder can be set
        // before anything asks for a view model.
        val activity = Robolectric.buildActivity(GraphActivity::class.java).get()
        activity.builder = graph()
        val controller = SettingsViewModel(activity).apply { navigatorProvider.addNavigator(ComposeNavigator()) }
        val host = ComposeHost(activity)
        host.setContent {
            NavHost(controller, startDestination = "email") {
                composable("email", emptyList(), { _: Any?, _: Any? -> androidx.compose.material3.Text("email") })
                // ViewModelInvoker renders the reset-password screen and receives navigateUp as
                // its back action.
                composable("reset_password", emptyList(), ViewModelInvoker({ controller.navigateUp() }, 0))
            }
        }
        controller.navigate("reset_password")
        val screen = host.print()
        assertTrue(screen, screen.contains("Forgot Password"))

        // The back press reaches the screen's up action, which returns the controller to "email".
        assertTrue(host.back())
        assertEquals("email", controller.currentDestination?.route)
        assertTrue(host.print(), host.print().contains("email"))
    }
}
