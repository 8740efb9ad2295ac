package com.briroto.video.ui

import android.os.Looper
import android.view.ViewGroup
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import profile.TestBackend
import unnamed.ComposeHost
import unnamed.b51

/**
 * A new user's ways in, from the start: join as a guest, sign up or sign in by e-mail, reset the
 * password, sign in with Google or Facebook, and the onboarding up to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {
    @get:Rule
    val backend = TestBackend()

    private lateinit var controller: ActivityController<AppActivity>

    @Before
    fun signOut() {
        // The sign-in stand-in keeps its user for the whole run: each test starts signed out.
        FirebaseAuth.getInstance().signOut()
    }

    /** Starts the app as a new user would: the welcome screen shows. */
    private fun start() {
        controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        waitFor("Welcome")
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    private fun host(): ComposeHost =
        (controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as b51).host

    /** Runs the main looper until the screen shows [text] (or one of [others]); returns the screen. */
    private fun waitFor(text: String, vararg others: String): String {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            host().settle()
            val screen = host().print()
            if (screen.contains(text) || others.any { screen.contains(it) }) return screen
            assertTrue("\"$text\" never showed:\n$screen", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    private fun tap(label: String) = assertTrue("nothing to tap: $label\n${host().print()}", host().tap(label))

    private fun type(field: String, text: String) = assertTrue("no field: $field", host().type(field, text))

    private fun createAccount(email: String, password: String) {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword(email, password)
        auth.signOut()
    }

    @Test
    fun joinNowSignsInAGuestAndOpensOnboarding() {
        start()
        tap("Join Now")
        waitFor("onboarding_Language")
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
    }

    @Test
    fun emailSignUpOpensOnboarding() {
        start()
        tap("Continue with Email")
        waitFor("Forgot Password")
        tap("Sign Up")
        waitFor("Already have an account?")
        type("Email", "signup@authflow.test")
        type("text_field_enter_a_password", "secret123")
        tap("Sign Up")
        waitFor("onboarding_Language")
        assertTrue(FirebaseAuth.getInstance().currentUser!!.email == "signup@authflow.test")
    }

    @Test
    fun emailSignInOpensOnboarding() {
        createAccount("signin@authflow.test", "secret123")
        start()
        tap("Continue with Email")
        waitFor("Forgot Password")
        type("Email", "signin@authflow.test")
        type("text_field_enter_a_password", "secret123")
        tap("Sign In")
        waitFor("onboarding_Language")
        assertTrue(FirebaseAuth.getInstance().currentUser!!.email == "signin@authflow.test")
    }

    @Test
    fun forgotPasswordSendsTheResetMail() {
        createAccount("reset@authflow.test", "secret123")
        start()
        tap("Continue with Email")
        waitFor("Forgot Password")
        tap("Forgot Password")
        waitFor("Send")
        type("Email", "reset@authflow.test")
        tap("Send")
        waitFor("Check your email")
    }

    @Test
    fun googleSignInOpensOnboarding() {
        start()
        tap("Continue with Google")
        waitFor("onboarding_Language")
        assertTrue(FirebaseAuth.getInstance().currentUser != null)
    }

    @Test
    fun facebookSignInOpensOnboarding() {
        start()
        tap("Continue with Facebook")
        // The login's result screen closes by itself, or with its OK when the login ended at once.
        if (!waitFor("onboarding_Language", "Done").contains("onboarding_Language")) tap("OK")
        waitFor("onboarding_Language")
        assertTrue(FirebaseAuth.getInstance().currentUser != null)
    }

    @Test
    fun onboardingEndsOnTheMainScreen() {
        start()
        tap("Join Now")
        waitFor("onboarding_Language")
        for (step in listOf("onboarding_Surname", "onboarding_Gender", "onboarding_Interests", "onboarding_UserInterests")) {
            // A step's Continue is tappable once the step is ready (the interests step: its interests loaded).
            val deadline = System.currentTimeMillis() + 10_000
            while (!host().tap("Continue") && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            waitFor(step)
        }
        tap("Next")
        waitFor("[Discover]")
    }
}
