/*
 * Checks that Share on a movie's details starts a chooser wrapping a plain-text ACTION_SEND whose
 * text is a short link, and that the share is logged under the Analytics log tag with the movie
 * screen and a movie id.
 */
package com.briroto.video.ui

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * A movie's share from its details, walked from the start as a user does: the share sheet opens
 * with the backend's short link to the viewer's invite link.
 */
@RunWith(RobolectricTestRunner::class)
class ShareFlowTest : AppFlow("share") {
    @Test
    fun shareInTheDetailsOffersTheMoviesShortLink() {
        openMain()
        tap("Harbor Lights")
        waitFor("movie_title")
        tap("Share")

        // Starts are read from the activity's shadow, not the application's. The inner loop skips
        // recorded starts that are not choosers and breaks once none are left, so waitUntil asks
        // again later.
        val activity = shadowOf(controller!!.get())
        var chooser: Intent? = null
        waitUntil("the share sheet opened") {
            while (chooser == null) chooser = activity.nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } ?: break
            chooser != null
        }
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        val text = send.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        assertTrue(text, text.startsWith("https://short.example/"))
        val shares = ShadowLog.getLogsForTag("Analytics").map { it.msg }
        // The click event's message must name the movie screen and carry a movie_id key.
        assertTrue(shares.toString(), shares.any { it.startsWith("click_share") && it.contains("screen_name=movie") && it.contains("movie_id=") })
    }
}
