package com.briroto.video.ui

import android.os.Looper
import android.view.ViewGroup
import com.google.firebase.auth.FirebaseAuth
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import profile.TestBackend
import unnamed.ComposeHost
import unnamed.UiNode
import unnamed.b51

/**
 * The coin store's purchase, walked from the start: a new user's locked episode opens the store,
 * a coins package is tapped, the store app's purchase runs and billing, which takes no payment
 * here, refuses it: the store shows the purchase's failure, with a retry. Coins enough (the daily
 * check-in's) buy the locked episode instead, and it plays.
 */
@RunWith(RobolectricTestRunner::class)
class CoinFlowTest {
    @get:Rule
    val backend = TestBackend()

    private var controller: ActivityController<AppActivity>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        FirebaseAuth.getInstance().signOut()
    }

    private val host: ComposeHost
        get() = (controller!!.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as b51).host

    private fun screen(): String {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        host.settle()
        return host.print()
    }

    /** Runs the app until the screen shows [text] (at most 10 s); the screen then. */
    private fun waitFor(text: String): String {
        val deadline = System.currentTimeMillis() + 10_000
        var now = screen()
        while (!now.contains(text) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            now = screen()
        }
        assertTrue("no \"$text\" on\n$now", now.contains(text))
        return now
    }

    private fun tap(label: String) = assertTrue("nothing to tap: $label\n${screen()}", host.tap(label))

    private fun tapButton(label: String) {
        screen()
        fun find(node: UiNode, click: (() -> Unit)?): (() -> Unit)? {
            val here = node.onClick ?: click
            if (node.text == label && here != null) return here
            return node.children.firstNotNullOfOrNull { find(it, here) }
        }
        val click = find(host.root, null)
        assertTrue("no button $label\n${screen()}", click != null)
        click!!()
        host.settle()
    }

    /** A new user signs up by e-mail as [email] and comes back with the onboarding done: the main screen. */
    private fun openMain(email: String) {
        controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        waitFor("Continue with Email")
        tap("Continue with Email")
        waitFor("Sign Up")
        tap("Sign Up")
        waitFor("Already have an account?")
        host.type("Email", email)
        host.type("text_field_enter_a_password", "secret123")
        tapButton("Sign Up")
        val deadline = System.currentTimeMillis() + 10_000
        while (screen().contains("Already have an account?") && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(FirebaseAuth.getInstance().currentUser != null)
        controller!!.pause().stop().destroy()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putBoolean("onboarding_shown", true).commit()
        controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        waitFor("Top rated")
    }

    @Test
    fun aCoinsPackageThatBillingRefusesShowsThePurchaseFailure() {
        openMain("coinflow1@example.com")

        // The new user's 20 coins do not unlock a 25-coin episode: its Unlock opens the store.
        tap("Second Spring")
        waitFor("Episode 2 (Locked)")
        tap("Episode 1")
        waitFor("Unlock")
        tap("Unlock")
        val store = waitFor("1000")
        assertFalse(store, store.contains("VALIDATE_PURCHASE"))

        // A package tap: billing refuses the purchase, and the store shows the purchase's failure.
        tap("100")
        val refused = waitFor("VALIDATE_PURCHASE")
        assertTrue(refused, refused.contains("Retry"))

        // Retry loads the store again: its packages are back.
        tap("Retry")
        val again = waitFor("1000")
        assertFalse(again, again.contains("VALIDATE_PURCHASE"))
    }

    @Test
    fun checkInCoinsUnlockALockedEpisode() {
        openMain("coinflow2@example.com")
        // The daily check-in's 5 coins bring the new user's 20 to 25.
        tap("Gifts")
        waitFor("Title 7")
        tap("Claim")
        waitFor("AlertDialog")
        tap("Primary label")
        waitFor("Text \"25\"")

        // 25 coins buy the 25-coin episode: its Unlock plays it (its video, no paywall) instead of opening the store.
        tap("Discover")
        waitFor("Top rated")
        tap("Second Spring")
        waitFor("Episode 2 (Locked)")
        tap("Episode 1")
        waitFor("Unlock")
        tap("Unlock")
        val unlocked = waitFor("VideoPlayer desc=\"m3/e2.mp4\"")
        assertFalse(unlocked, unlocked.contains("Unlock"))
    }
}
