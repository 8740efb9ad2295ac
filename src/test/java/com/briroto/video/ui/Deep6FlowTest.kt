package com.briroto.video.ui

import android.content.Intent
import android.net.Uri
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
import profile.TestBackend
import unnamed.ComposeHost
import unnamed.UiNode
import unnamed.b51

/**
 * Deep links, from the start: AppActivity hands the intent's link to the deep-link manager, and once
 * the main screen is on top the link's destination opens (a movie's details; a later link given as a
 * new intent, the settings).
 */
@RunWith(RobolectricTestRunner::class)
class Deep6FlowTest {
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
    fun aMovieLinkOpensTheMoviesDetailsAndASettingsLinkTheSettings() {
        // A signed-up user whose onboarding is done: the start leads to the main screen.
        FirebaseAuth.getInstance().signOut()
        controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        waitFor("Continue with Email")
        assertTrue(host.tap("Continue with Email"))
        waitFor("Sign Up")
        assertTrue(host.tap("Sign Up"))
        waitFor("Already have an account?")
        host.type("Email", "deep6link@example.com")
        host.type("text_field_enter_a_password", "secret123")
        tapButton("Sign Up")
        val deadline = System.currentTimeMillis() + 10_000
        while (screen().contains("Already have an account?") && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(FirebaseAuth.getInstance().currentUser != null)
        controller!!.pause().stop().destroy()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putBoolean("onboarding_shown", true).commit()

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/movie/m1"))
        controller = Robolectric.buildActivity(AppActivity::class.java, link).setup()
        val details = waitFor("movie_title")
        assertTrue(details, details.contains("Harbor Lights"))

        controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/settings")))
        waitFor("Account linked")
    }
}
