package com.briroto.video.ui

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The Shorts tab's like, walked from the start as a user does (sign up by e-mail, then back with the
 * onboarding done): each short's page sends Like to its event handler, which the backend stores.
 */
@RunWith(RobolectricTestRunner::class)
class ShortsFlowTest : AppFlow("shorts6flow") {
    @Test
    fun aLikeOnAShortReachesTheBackend() {
        openMain()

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
