package com.briroto.video.ui

import android.os.Looper
import android.view.ViewGroup
import com.google.firebase.auth.FirebaseAuth
import java.time.Duration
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
 * The Shorts tab's like, walked from the start as a user does (sign up by e-mail, then back with the
 * onboarding done): each short's page sends Like to its event handler, which the backend stores.
 */
@RunWith(RobolectricTestRunner::class)
class ShortsFlowTest {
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
        assertTrue("\"$text\" never showed on\n$now", now.contains(text))
        return now
    }

    private fun tap(label: String) = assertTrue("nothing to tap: $label\n${screen()}", host.tap(label))

    /** Taps the first button whose own text is [label]. */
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

    @Test
    fun aLikeOnAShortReachesTheBackend() {
        controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        waitFor("Continue with Email")
        tap("Continue with Email")
        waitFor("Sign Up")
        tap("Sign Up")
        waitFor("Already have an account?")
        host.type("Email", "shorts6flow1@example.com")
        host.type("text_field_enter_a_password", "secret123")
        tapButton("Sign Up")
        val deadline = System.currentTimeMillis() + 10_000
        while (screen().contains("Already have an account?") && System.currentTimeMillis() < deadline) Thread.sleep(20)
        controller!!.pause().stop().destroy()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putBoolean("onboarding_shown", true).commit()
        controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        waitFor("Top rated")

        tap("Shorts")
        waitFor("Midnight Ledger")
        tapButton("Like")
        waitFor("\"Liked\"")
        val likes = ShadowLog.getLogsForTag("Analytics").map { it.msg }
        assertTrue(likes.toString(), likes.any { it.startsWith("click_like") && it.contains("screen_name=shorts") && it.contains("movie_id=") })
        // The tab's pages are made again each time it shows, loading the marks from the backend:
        // once the like is stored there, the first short's page loads it as liked.
        val deadline2 = System.currentTimeMillis() + 10_000
        var again: String
        do {
            tap("Discover")
            waitFor("Top rated")
            tap("Shorts")
            again = waitFor("Midnight Ledger")
        } while (!again.contains("\"Liked\"") && System.currentTimeMillis() < deadline2)
        assertTrue(again, again.contains("\"Liked\""))
    }
}
