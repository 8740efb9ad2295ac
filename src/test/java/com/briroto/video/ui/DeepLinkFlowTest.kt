package com.briroto.video.ui

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Deep links, from the start: AppActivity hands the intent's link to the deep-link manager, and once
 * the main screen is on top the link's destination opens (a movie's details; a later link given as a
 * new intent, the settings).
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkFlowTest : AppFlow("deeplinkflow") {
    @Test
    fun aMovieLinkOpensTheMoviesDetailsAndASettingsLinkTheSettings() {
        // A signed-up user whose onboarding is done: the start leads to the main screen.
        signUp()

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/movie/m1"))
        controller = Robolectric.buildActivity(AppActivity::class.java, link).setup()
        val details = waitFor("movie_title")
        assertTrue(details, details.contains("Harbor Lights"))

        controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/settings")))
        waitFor("Account linked")
    }
}
