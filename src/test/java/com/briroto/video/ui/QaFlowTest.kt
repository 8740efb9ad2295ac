package com.briroto.video.ui

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.google.firebase.auth.FirebaseAuth
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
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
 * The jobs past the main screen that MainFlowTest leaves, walked from the start as a user does (sign
 * up by e-mail, then back with the onboarding done): the gifts tab, a short, My List removal, an
 * actor's details, the profile's support mail and pages, full access, a locked episode's notice,
 * and going back from each screen.
 */
@RunWith(RobolectricTestRunner::class)
class QaFlowTest {
    @get:Rule
    val backend = TestBackend()

    private var controller: ActivityController<AppActivity>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        // The sign-in service keeps its user for the whole run: the next test starts signed out.
        FirebaseAuth.getInstance().signOut()
    }

    private val host: ComposeHost
        get() = (controller!!.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as b51).host

    /** The screen after the app has run a little (the main looper's clock moves on as time passes: delays end). */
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

    /** Taps the button whose own text is [label] (a field may carry the same word as its label). */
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

    /** Signs a new user up by e-mail, then opens the app again as that user with the onboarding done: the main screen. */
    private fun openMain() {
        FirebaseAuth.getInstance().signOut()
        controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        waitFor("Continue with Email")
        tap("Continue with Email")
        waitFor("Sign Up")
        tap("Sign Up")
        waitFor("Already have an account?")
        host.type("Email", "qaflow${users.incrementAndGet()}@example.com")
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

    /** Goes back as the system back does: the screen's back handler, else the activity's. */
    private fun back() {
        if (!host.back()) controller!!.get().onBackPressedDispatcher.onBackPressed()
        host.settle()
    }

    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun theGiftsTabShowsItsSectionsAndLeadsToTheStore() {
        openMain()
        tap("Gifts")
        // The check-in's seven days and the watching bonus's levels, then the coins balance in the top bar.
        waitFor("Title 7")
        waitFor("60 min")
        waitFor("Text \"20\"")
        tap("Store")
        waitFor("1000")
        tap("Back")
        waitFor("[Gifts]")
    }

    @Test
    fun aShortPlaysAndBackReturnsToTheMainScreen() {
        openMain()
        tap("Shorts")
        waitFor("Short 2")
        tap("Short 1")
        val player = waitFor("VideoPlayer")
        assertTrue(player, player.contains("desc=\"m2/e1.mp4\""))
        back()
        waitFor("[Shorts]")
        assertFalse(screen(), screen().contains("VideoPlayer"))
    }

    @Test
    fun aMovieRemovedFromItsDetailsLeavesMyList() {
        openMain()
        tap("Harbor Lights")
        waitFor("movie_title")
        tap("Add to My List")
        waitFor("Remove from My List")
        tap("Back")
        waitFor("Top rated")
        tap("My List")
        waitFor("Harbor Lights")
        tap("Harbor Lights")
        waitFor("Remove from My List")
        tap("Remove from My List")
        waitFor("Add to My List")
        tap("Back")
        waitFor("[My List]")
        tap("My List")
        waitFor("Your list is empty")
        assertFalse(screen(), screen().contains("Harbor Lights"))
    }

    @Test
    fun anActorOpensFromAMovieAndBackReturnsToIt() {
        openMain()
        tap("Harbor Lights")
        waitFor("movie_title")
        tap("Lena Ortiz")
        waitFor("actor_name")
        waitFor("Stage actor turned screen lead.")
        val actor = waitFor("The Long Climb")
        assertTrue(actor, actor.contains("1 movie") || actor.contains("movies"))
        back()
        val details = waitFor("movie_title")
        assertTrue(details, details.contains("Harbor Lights") && !details.contains("actor_name"))
    }

    @Test
    fun aPlayedEpisodeGoesBackToItsDetails() {
        openMain()
        tap("Harbor Lights")
        waitFor("movie_title")
        tap("Episode 1")
        waitFor("desc=\"m1/e1.mp4\"")
        back()
        val details = waitFor("movie_title")
        assertFalse(details, details.contains("VideoPlayer"))
    }

    @Test
    fun supportOpensAMailToSupport() {
        openMain()
        tap("Profile")
        waitFor("Guest")
        // The report carries the user's id, so the mail waits for the profile's app info.
        var chooser: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (chooser == null && System.currentTimeMillis() < deadline) {
            tap("Support")
            screen()
            chooser = started()
        }
        assertTrue(chooser?.action, chooser?.action == Intent.ACTION_CHOOSER)
        @Suppress("DEPRECATION")
        val mail = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(mail.toString(), mail.action == Intent.ACTION_SENDTO && mail.data.toString() == "mailto:")
        assertTrue(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.contains("support@company.example"))
    }

    @Test
    fun theProfilePagesOpenInTheBrowser() {
        openMain()
        tap("Profile")
        waitFor("Guest")
        val pages = listOf("Privacy Policy", "Terms of Use", "Subscription Policy", "DMCA").map { page ->
            tap(page)
            screen()
            val intent = started()
            assertTrue("$page: $intent", intent?.action == Intent.ACTION_VIEW && intent.data?.scheme == "https")
            intent!!.data.toString()
        }
        assertTrue(pages.toString(), pages.toSet().size == pages.size)
        waitFor("Edit Profile")
    }

    @Test
    fun fullAccessShowsTheSubscriptionAndGoesBack() {
        openMain()
        tap("Profile")
        waitFor("Guest")
        tap("Full Access")
        waitFor("No active subscription")
        tap("Back")
        waitFor("[Profile]")
    }

    @Test
    fun theDebugScreenGoesBackToSettings() {
        openMain()
        tap("Settings")
        waitFor("Account linked")
        tap("Debug")
        waitFor("Force Split Tests")
        back()
        waitFor("Account linked")
        back()
        waitFor("Top rated")
    }

    @Test
    fun searchTheSubscriptionPageAndTheStoreGoBackToMain() {
        openMain()
        tap("Search")
        waitFor("Trending tags")
        back()
        waitFor("Top rated")
        tap("Profile")
        waitFor("Subscription Policy")
        tapButton("Subscription")
        waitFor("Must watch next")
        back()
        waitFor("[Profile]")
        waitFor("Guest")
        tapButton("Store")
        waitFor("1000")
        back()
        waitFor("[Profile]")
    }

    @Test
    fun aLockedEpisodeInTheDetailsSaysSoUntilClosed() {
        openMain()
        tap("Harbor Lights")
        waitFor("movie_title")
        tap("Episode 3 (Locked)")
        waitFor("This episode is locked")
        assertFalse(screen(), screen().contains("VideoPlayer"))
        tap("OK")
        val deadline = System.currentTimeMillis() + 10_000
        while (screen().contains("This episode is locked") && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val details = waitFor("movie_title")
        assertFalse(details, details.contains("This episode is locked"))
    }

    private companion object {
        val users = AtomicInteger()
    }
}
