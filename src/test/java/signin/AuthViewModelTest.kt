/*
 * Runs the sign-in view models against a local backend server and the Firebase Auth singleton. The
 * three flows are a guest join, confirming a stored pending account, and a Google sign-in for an
 * anonymous guest. Each test signs out, builds the repository on a main-thread scope and starts
 * the flow. It then polls, idling the main looper, until the repository's auth state, the backend
 * profile or the ID token shows the result. The server is started when the test instance is built
 * and is shut down, together with the scope, after each test.
 */
package signin

import profile.TestApi
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import authcontract.AuthAction
import buildconfig.BuildConfigProvider
import com.briroto.video.auth.ui.google.GoogleLoginViewModel
import googlelogin.GoogleLoginManager
import usecase.JoinUseCase
import usecase.StoredFlags
import kotlinx.coroutines.tasks.await
import com.briroto.video.auth.ui.AuthViewModel
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import tracking.AuthTracker
import android.app.Activity
import unnamed.ActivityHolder
import unnamed.AnalyticsLogger
import unnamed.AuthRepository
import unnamed.AuthStatus
import unnamed.DemandApi
import unnamed.FlexibleWrapper
import unnamed.Logger3

@RunWith(RobolectricTestRunner::class)
class AuthViewModelTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own freshly started
     * server.
     */
    private val server = BackendServer().also { it.start() }
    /**
     * SupervisorJob keeps one failed child from cancelling the rest, and Main.immediate runs work
     * on the Robolectric main looper, which the tests idle by hand.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        // The scope is cancelled first so that repository coroutines stop before the server they
        // call goes away.
        scope.cancel()
        server.shutdown()
    }

    /** DemandApi on the app's client, against the backend replacement. */
    private fun api(): DemandApi = TestApi.create()

    @Test
    fun guestJoinSignsInAndLinksTheUserOnTheBackend() {
        // Firebase Auth is process-wide, so a user left over from an earlier test would otherwise
        // make the state start authorized.
        FirebaseAuth.getInstance().signOut()
        val api = api()
        val repository = AuthRepository(api, FlexibleWrapper(Logger3(), false, null, 0), scope)
        val viewModel = AuthViewModel(SavedStateHandle(mapOf("auth_type" to unnamed.AuthType.JOIN)), BuildConfigProvider(),
            repository, AuthTracker(AnalyticsLogger()))
        // Runs the startup work that the view model and repository posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AuthStatus.UNAUTHORIZED, repository.authState.value)
        // Before the join, the backend profile is not linked.
        assertTrue(!runBlocking { api.getProfile() }.isLinked)

        viewModel.onAction(AuthAction.Continue)
        val deadline = System.currentTimeMillis() + 10_000
        // Both the local auth state and the backend's linked flag must hold, and the profile is
        // fetched again on every turn.
        while (!(repository.authState.value == AuthStatus.AUTHORIZED && runBlocking { api.getProfile() }.isLinked) &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(AuthStatus.AUTHORIZED, repository.authState.value)
        assertTrue(runBlocking { api.getProfile() }.isLinked)
    }

    @Test
    fun confirmSignsInWithThePendingAccount() {
        FirebaseAuth.getInstance().signOut()
        val repository = AuthRepository(api(), FlexibleWrapper(Logger3(), false, null, 0), scope)
        val account = unnamed.EmailCredential("pending@example.com", "secret123")
        // Creating the account signs it in, so signOut follows before the account is stored as
        // pending.
        runBlocking { repository.createAccount(account).getOrThrow() }
        repository.signOut()
        repository.setPendingUser(account)
        val viewModel = AuthViewModel(SavedStateHandle(mapOf("auth_type" to unnamed.AuthType.JOIN)), BuildConfigProvider(),
            repository, AuthTracker(AnalyticsLogger()))
        shadowOf(Looper.getMainLooper()).idle()
        // The view model picked up the stored pending account during its startup.
        assertEquals(account, viewModel.state.pendingUser)

        viewModel.onAction(AuthAction.Confirm)
        val deadline = System.currentTimeMillis() + 10_000
        while (repository.authState.value != AuthStatus.AUTHORIZED && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(AuthStatus.AUTHORIZED, repository.authState.value)
        // A successful confirm clears the pending account.
        assertEquals(null, runBlocking { repository.loadPendingUser() })
    }

    @Test
    fun googleSignInLinksTheGuestToItsGoogleAccount() {
        FirebaseAuth.getInstance().signOut()
        val api = api()
        val repository = AuthRepository(api, FlexibleWrapper(Logger3(), false, null, 0), scope)
        // The test starts as an anonymous guest, and the loop below waits for that sign-in
        // provider to change.
        runBlocking { repository.joinAsGuest().getOrThrow() }
        val holder = ActivityHolder()
        // The holder is registered before the activity is built, so it receives that activity's
        // lifecycle callbacks.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(holder)
        Robolectric.buildActivity(Activity::class.java).setup()

        val preferences = StoredFlags(RuntimeEnvironment.getApplication().getSharedPreferences("google-test", 0))
        // The test calls nothing on this view model, so the sign-in awaited below must be started
        // by its construction.
        GoogleLoginViewModel(GoogleLoginManager(holder, repository), JoinUseCase(preferences), repository)
        val auth = FirebaseAuth.getInstance()
        // Forces a token refresh so that the sign_in_provider claim reflects any link made since
        // the last token was issued.
        fun provider() = runBlocking { auth.currentUser!!.getIdToken(true).await().claims["sign_in_provider"] }
        val deadline = System.currentTimeMillis() + 10_000
        while (provider() == "anonymous" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The current user's provider has changed from anonymous to google.com.
        assertEquals("google.com", provider())
        assertEquals(null, runBlocking { repository.loadPendingUser() })
    }
}
