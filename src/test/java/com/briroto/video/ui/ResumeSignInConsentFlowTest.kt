package com.briroto.video.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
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
class ResumeSignInConsentFlowTest : AppFlow("resumesignin") {
    @Test
    fun aPlayedEpisodeResumesWhereTheUserStopped() {
        openMain()
        // The episode (95 s) plays for 19 s of the player's clock, then the player is left.
        playHarborLightsFor(19)
        awaitContinueWatching { it.isNotEmpty() }
        // Opened again, it goes on from there: 10 s more make about 29 s of 95 s (not 10 s).
        tap("Episode 1")
        waitFor("VideoPlayer")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        screen()
        back()
        waitFor("movie_title")
        back()
        waitFor("Top rated")
        awaitContinueWatching { list -> list.any { it.progress > 0.25f } }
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

    @Test
    fun aLinkWithASignInTokenSignsInBeforeTheStartAndOpens() {
        // Signed out, onboarding done: without the link the start would lead to the sign-in screen.
        FirebaseAuth.getInstance().signOut()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putBoolean("onboarding_shown", true).commit()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/movie/m1?customAuthToken=resume-signin-token"))
        controller = Robolectric.buildActivity(AppActivity::class.java, link).setup()
        val details = waitFor("movie_title")
        assertTrue(details, details.contains("Harbor Lights"))
        val user = FirebaseAuth.getInstance().currentUser!!.uid
        controller!!.pause().stop().destroy()

        // Signed in, a link without forceAuth keeps the user; with it, the token's user signs in.
        FirebaseAuth.getInstance().signOut()
        signUp()
        controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        waitFor("Top rated")
        val signedUp = FirebaseAuth.getInstance().currentUser!!.uid
        controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/movie/m1?customAuthToken=resume-signin-token")))
        waitFor("movie_title")
        assertEquals(signedUp, FirebaseAuth.getInstance().currentUser!!.uid)
        back()
        waitFor("Top rated")
        controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/movie/m1?customAuthToken=resume-signin-token&forceAuth=true")))
        waitFor("movie_title")
        assertEquals(user, FirebaseAuth.getInstance().currentUser!!.uid)
        assertNotEquals(signedUp, user)
    }
}
