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
import profile.TestBackend
import unnamed.ComposeHost
import unnamed.UiNode
import unnamed.b51

/**
 * Continue watching, from the start: a user plays an episode for a while, leaves the player, and
 * My List shows the movie under continue watching with its progress.
 */
@RunWith(RobolectricTestRunner::class)
class ContinueFlowTest {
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

    private fun back() {
        if (!host.back()) controller!!.get().onBackPressedDispatcher.onBackPressed()
        host.settle()
    }

    /** Signs a new user up by e-mail, then opens the app again as that user with the onboarding done. */
    private fun openMain() {
        FirebaseAuth.getInstance().signOut()
        controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        waitFor("Continue with Email")
        tap("Continue with Email")
        waitFor("Sign Up")
        tap("Sign Up")
        waitFor("Already have an account?")
        host.type("Email", "contflow${users.incrementAndGet()}@example.com")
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
    fun aPlayedEpisodeShowsUnderContinueWatchingWithItsProgress() {
        openMain()
        tap("My List")
        waitFor("Your list is empty")
        tap("Discover")
        tap("Harbor Lights")
        waitFor("movie_title")
        tap("Episode 1")
        waitFor("VideoPlayer")
        // The episode (95 s) plays for 19 s of the player's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19))
        screen()
        back()
        waitFor("movie_title")
        back()
        waitFor("Top rated")
        tap("My List")
        val list = waitFor("continue_watching")
        assertTrue(list, list.contains("Harbor Lights"))
        // About 19 s of 95 s: the card's progress bar (the position saved is the last one the player reported).
        val percent = Regex("desc=\"(\\d+)%\"").find(list)?.groupValues?.get(1)?.toInt()
        assertTrue(list, percent != null && percent in 18..22)
        // The card opens the movie's details.
        tap("Harbor Lights")
        waitFor("movie_title")
    }

    private companion object {
        val users = AtomicInteger()
    }
}
