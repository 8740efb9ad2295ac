package com.briroto.video.ui

import android.os.Looper
import android.view.ViewGroup
import com.google.firebase.auth.FirebaseAuth
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import profile.TestBackend
import unnamed.ComposeHost
import unnamed.UiNode
import unnamed.b51

/**
 * Jobs that earlier sessions left broken, walked from the start as a user does (sign up by e-mail,
 * then back with the onboarding done): editing the profile's name, My List's analytics, the main
 * screen's tab kept while another route covers it.
 */
@RunWith(RobolectricTestRunner::class)
class Jobs6FlowTest {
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

    /** Runs the app until [done] holds for the screen (at most 10 s); the screen then. */
    private fun waitUntil(what: String, done: (String) -> Boolean): String {
        val deadline = System.currentTimeMillis() + 10_000
        var now = screen()
        while (!done(now) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            now = screen()
        }
        assertTrue("$what never held on\n$now", done(now))
        return now
    }

    private fun waitFor(text: String): String = waitUntil("\"$text\"") { it.contains(text) }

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
        host.type("Email", "jobs6flow${users.incrementAndGet()}@example.com")
        host.type("text_field_enter_a_password", "secret123")
        tapButton("Sign Up")
        waitUntil("signed up") { !it.contains("Already have an account?") }
        assertTrue(FirebaseAuth.getInstance().currentUser != null)
        controller!!.pause().stop().destroy()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putBoolean("onboarding_shown", true).commit()
        controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        waitFor("Top rated")
    }

    /** The analytics events logged so far (the app's analytics log each as "name {properties}"). */
    private fun analytics(): List<String> = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    @Test
    fun editProfileSavesANewName() {
        openMain()
        tap("Profile")
        waitFor("Edit Profile")
        tap("Edit Profile")
        waitFor("Name: Guest")
        assertTrue(host.type("Name", "Rita"))
        waitFor("Name: Rita")
        tapButton("Save")
        // Saved, the screen closes (back on the Profile tab), which shows the name the backend now keeps.
        waitUntil("the profile tab with the new name") { it.contains("[Profile]") && it.contains("\"Rita\"") }
        tap("Edit Profile")
        waitFor("Name: Rita")
    }

    @Test
    fun myListSendsItsScreenViewAndMovieClicks() {
        openMain()
        tap("Harbor Lights")
        waitFor("movie_title")
        tap("Add to My List")
        waitFor("Remove from My List")
        tap("Back")
        waitFor("Top rated")
        val before = analytics().count { it.startsWith("page_open") && it.contains("screen_name=my_list") }
        tap("My List")
        waitFor("Harbor Lights")
        val views = analytics().count { it.startsWith("page_open") && it.contains("screen_name=my_list") }
        assertTrue(analytics().toString(), views == before + 1)
        tap("Harbor Lights")
        waitFor("movie_title")
        assertTrue(analytics().toString(), analytics().any { it.startsWith("click_movie") && it.contains("screen_name=my_list") && it.contains("movie_id=") })
    }

    @Test
    fun theSelectedTabStaysAfterAnotherRoute() {
        openMain()
        tap("Profile")
        waitFor("Edit Profile")
        tapButton("Settings")
        waitFor("Account linked")
        tap("Back")
        val main = waitFor("Edit Profile")
        assertTrue(main, main.contains("[Profile]") && !main.contains("Top rated"))
        tap("My List")
        waitFor("[My List]")
        tap("Search")
        waitFor("Trending tags")
        back()
        waitFor("[My List]")
    }

    /** Goes back as the system back does: the screen's back handler, else the activity's. */
    private fun back() {
        if (!host.back()) controller!!.get().onBackPressedDispatcher.onBackPressed()
        host.settle()
    }

    private companion object {
        val users = AtomicInteger()
    }
}
