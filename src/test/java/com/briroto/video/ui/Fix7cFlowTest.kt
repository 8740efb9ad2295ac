package com.briroto.video.ui

import android.os.Looper
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A played episode resumes where the user stopped; the user's consent is asked for at the start.
 */
@RunWith(RobolectricTestRunner::class)
class Fix7cFlowTest : AppFlow("fix7c") {
    @Test
    fun aPlayedEpisodeResumesWhereTheUserStopped() {
        openMain()
        tap("Harbor Lights")
        waitFor("movie_title")
        tap("Episode 1")
        waitFor("VideoPlayer")
        // The episode (95 s) plays for 19 s of the player's clock, then the player is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19))
        screen()
        back()
        waitFor("movie_title")
        // Opened again, it goes on from there: 10 s more make about 29 s of 95 s (not 10 s).
        tap("Episode 1")
        waitFor("VideoPlayer")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        screen()
        back()
        waitFor("movie_title")
        back()
        waitFor("Top rated")
        tap("My List")
        val list = waitFor("continue_watching")
        val percent = Regex("desc=\"(\\d+)%\"").find(list)?.groupValues?.get(1)?.toInt()
        assertTrue(list, percent != null && percent in 28..33)
    }

    @Test
    fun theStartAsksForConsent() {
        val consent = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication())
        consent.reset()
        controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        waitFor("Continue with Email")
        // Before any ad: the start asked, so the consent status is known and ads may be requested.
        assertEquals(ConsentInformation.NOT_REQUIRED, consent.consentStatus)
        assertTrue(consent.canRequestAds())
    }
}
