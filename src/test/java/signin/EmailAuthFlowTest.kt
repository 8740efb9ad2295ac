/*
 * Exercises the email view model's sign-up and sign-in through AuthFlowCoroutine against the test
 * backend. Form fields go into the view model's state through setState, and runBlocking runs the
 * coroutine to completion. After each run the test checks the state's signedIn and showErrorDialog
 * flags and the backend profile.
 */
package signin

import com.briroto.video.auth.ui.email.EmailViewModel
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.TestBackend
import unnamed.AuthFlowCoroutine
import unnamed.AuthRepository
import unnamed.FlexibleWrapper
import unnamed.Logger3
import usecase.JoinUseCase
import usecase.StoredFlags

/** The email form's flow (AuthFlowCoroutine): sign-up makes the account and the backend user, sign-in finds it. */
@RunWith(RobolectricTestRunner::class)
class EmailAuthFlowTest {
    @get:Rule
    val backend = TestBackend()
    /**
     * Main.immediate with SupervisorJob, cancelled after each test so that repository work does
     * not outlive it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun signUpThenSignInWithTheSameEmail() {
        FirebaseAuth.getInstance().signOut()
        val api = backend.api
        val repository = AuthRepository(api, FlexibleWrapper(Logger3(), false, null, 0), scope)
        val flags = StoredFlags(RuntimeEnvironment.getApplication().getSharedPreferences("email-test", 0))
        val viewModel = EmailViewModel(JoinUseCase(flags, api), repository)
        viewModel.setState { copy(email = "grace@example.com", password = "secret1", isSignUp = true) }

        // Runs with the sign-up int; afterwards the state is signed in and the backend profile is
        // linked.
        runBlocking { AuthFlowCoroutine(viewModel, 1).invoke() }
        assertTrue(viewModel.state.signedIn)
        assertTrue(runBlocking { api.getProfile() }.isLinked)

        // Without signing out, the sign-in attempts below would find a user already signed in.
        FirebaseAuth.getInstance().signOut()
        // A fresh view model starts with isSignUp at its default, unlike the one above where it
        // was set to true.
        val signIn = EmailViewModel(JoinUseCase(flags, api), repository)
        signIn.setState { copy(email = "grace@example.com", password = "wrong-one") }
        runBlocking { AuthFlowCoroutine(signIn, 0).invoke() }
        assertFalse(signIn.state.signedIn)
        // A wrong password leaves the user signed out and raises the error dialog.
        assertTrue(signIn.state.showErrorDialog)

        // The dialog flag is reset so that the final assertion shows the successful attempt did
        // not set it again.
        signIn.setState { copy(password = "secret1", showErrorDialog = false) }
        runBlocking { AuthFlowCoroutine(signIn, 0).invoke() }
        assertTrue(signIn.state.signedIn)
        assertFalse(signIn.state.showErrorDialog)
    }
}
