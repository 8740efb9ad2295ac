package com.briroto.video.ui

import android.os.Looper
import android.view.ViewGroup
import com.google.firebase.auth.FirebaseAuth
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import profile.TestBackend
import com.briroto.video.AppDelegate
import unnamed.ApiModule
import unnamed.ComposeHost
import unnamed.ContinueWatchingItem
import unnamed.provideService
import unnamed.UiNode
import unnamed.b51

/**
 * What the flow tests share: the backend replacement, AppActivity run by Robolectric, the screen as
 * the compose host prints it, a user's taps, and a new user's way to the main screen (e-mails start
 * with [emailPrefix]).
 */
abstract class AppFlow(private val emailPrefix: String) {
    @get:Rule
    val backend = TestBackend()

    protected var controller: ActivityController<AppActivity>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        // The sign-in service keeps its user for the whole run: the next test starts signed out.
        FirebaseAuth.getInstance().signOut()
    }

    protected val host: ComposeHost
        get() = (controller!!.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as b51).host

    /** The screen after the app has run a little (the main looper's clock moves on as time passes: delays end). */
    protected fun screen(): String {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        host.settle()
        return host.print()
    }

    /** Runs the app until [done] holds for the screen (at most 20 s: a busy machine runs the app slower); the screen then. */
    protected fun waitUntil(what: String, done: (String) -> Boolean): String {
        val deadline = System.currentTimeMillis() + 20_000
        var now = screen()
        while (!done(now) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            now = screen()
        }
        assertTrue("$what never held on\n$now", done(now))
        return now
    }

    /** Runs the app until the screen shows [text] (at most 20 s); the screen then. */
    protected fun waitFor(text: String): String = waitUntil("\"$text\"") { it.contains(text) }

    /** Opens the Gifts tab and waits for its sections and the new user's 20 coins. */
    protected fun openGifts() {
        tap("Gifts")
        waitFor("Title 7")
        waitFor("Text \"20\"")
    }

    /** Claims the daily check-in's 5 coins on the Gifts tab (20 become 25) and closes its dialog. */
    protected fun claimCheckIn() {
        openGifts()
        tap("Claim")
        waitFor("AlertDialog")
        tap("Confirm")
        waitFor("Text \"25\"")
    }

    /** From Discover, plays Second Spring's free episode 1, whose next episode is locked (25 coins). */
    protected fun playSecondSpring() {
        tap("Discover")
        waitFor("Top rated")
        tap("Second Spring")
        waitFor("Episode 2 (Locked)")
        tap("Episode 1")
        waitFor("Unlock")
    }

    /** Opens Harbor Lights' details from the shown tab and adds it to My List, then taps Back. */
    protected fun addHarborLightsToMyList() {
        tap("Harbor Lights")
        waitFor("movie_title")
        tap("Add to My List")
        waitFor("Remove from My List")
        tap("Back")
    }

    /** Plays Harbor Lights' episode 1 (95 s) for [seconds] of the player's clock, then goes back to its details. */
    protected fun playHarborLightsFor(seconds: Long) {
        tap("Harbor Lights")
        waitFor("movie_title")
        tap("Episode 1")
        waitFor("VideoPlayer")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        screen()
        back()
        waitFor("movie_title")
    }

    /** Waits until the user's continue-watching list at the backend satisfies [done]: the player saves positions off the main thread. */
    protected fun awaitContinueWatching(done: (List<ContinueWatchingItem>) -> Boolean) {
        val api = ((RuntimeEnvironment.getApplication() as AppDelegate).b() as ApiModule).provideService()
        waitUntil("the position saved") { done(io { api.getContinueWatchingList(mapOf("limit" to 10)) }) }
    }

    /** Runs [block] off the main thread while the app runs; its result. */
    @OptIn(ExperimentalCoroutinesApi::class)
    protected fun <T> io(block: suspend () -> T): T {
        val call = CoroutineScope(Dispatchers.IO).async { block() }
        waitUntil("the backend answered") { call.isCompleted }
        return call.getCompleted()
    }

    protected fun tap(label: String) = assertTrue("nothing to tap: $label\n${screen()}", host.tap(label))

    /** Taps the button whose own text is [label] (a field may carry the same word as its label), the [index]th of them. */
    protected fun tapButton(label: String, index: Int = 0) {
        screen()
        val clicks = ArrayList<() -> Unit>()
        fun find(node: UiNode, click: (() -> Unit)?) {
            val here = node.onClick ?: click
            if (node.text == label && here != null) clicks.add(here)
            node.children.forEach { find(it, here) }
        }
        find(host.root, null)
        assertTrue("no button $label ($index)\n${screen()}", clicks.size > index)
        clicks[index]()
        host.settle()
    }

    /** Goes back as the system back does: the screen's back handler, else the activity's. */
    protected fun back() {
        if (!host.back()) controller!!.get().onBackPressedDispatcher.onBackPressed()
        host.settle()
    }

    /** Signs a new user up by e-mail and marks the onboarding done, as for a returning user: the next start opens the main screen. */
    protected fun signUp() {
        FirebaseAuth.getInstance().signOut()
        controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        waitFor("Continue with Email")
        tap("Continue with Email")
        waitFor("Sign Up")
        tap("Sign Up")
        waitFor("Already have an account?")
        host.type("Email", "$emailPrefix${users.incrementAndGet()}@example.com")
        host.type("text_field_enter_a_password", "secret123")
        tapButton("Sign Up")
        waitUntil("signed up") { !it.contains("Already have an account?") }
        assertTrue(FirebaseAuth.getInstance().currentUser != null)
        controller!!.pause().stop().destroy()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putBoolean("onboarding_shown", true).commit()
    }

    /** Signs a new user up, then opens the app again as that user: the main screen. */
    protected fun openMain() {
        signUp()
        controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        waitFor("Top rated")
    }

    private companion object {
        val users = AtomicInteger()
    }
}
