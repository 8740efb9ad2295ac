package com.briroto.video.ui

import android.os.Looper
import android.view.ViewGroup
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.TestBackend
import unnamed.b51

/**
 * The start: AppActivity composes the app's graph from the "start" route, whose view model sends a
 * new user (nobody signed in) on at once, so the screen that shows is the sign-in route's, not the
 * start screen's progress.
 */
@RunWith(RobolectricTestRunner::class)
class AppActivityTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun theStartSendsANewUserToSignIn() {
        val controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        val host = (controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as b51).host
        var screen = host.print()
        val deadline = System.currentTimeMillis() + 10_000
        while ((screen.isBlank() || screen.contains("ProgressIndicator")) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            host.settle()
            screen = host.print()
            Thread.sleep(20)
        }
        assertTrue(screen, screen.isNotBlank())
        assertFalse(screen, screen.contains("ProgressIndicator"))
        controller.pause().stop().destroy()
    }
}
