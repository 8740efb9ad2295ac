/*
 * Drives the app through AppFlow's screen helpers. Each test calls openMain, then taps labels and
 * waits for text in the printed screen, checking where each screen's back or Back leads. The
 * started helper looks outside the screen: it reads the next Intent that the Robolectric
 * application shadow recorded as started, which the support and profile-page tests use for the
 * mail and the browser links. Loops with a ten-second deadline retry a tap or poll the screen when
 * the result arrives later, through work that posts back to the main thread.
 */
package com.briroto.video.ui

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The jobs past the main screen that MainFlowTest leaves, walked from the start as a user does (sign
 * up by e-mail, then back with the onboarding done): the gifts tab, a short, My List removal, an
 * actor's details, the profile's support mail and pages, full access, a locked episode's notice,
 * and going back from each screen.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensAndBackFlowTest : AppFlow("screensflow") {
    /**
     * Each call takes one recorded start off the application shadow's queue, so a second call
     * returns the next start or null; an intent can be read only once.
     */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun theGiftsTabShowsItsSectionsAndLeadsToTheStore() {
        openMain()
        tap("Gifts")
        // The check-in's seven days and the watching bonus's levels, then the coins balance in the top bar.
        waitFor("Title 7")
        waitFor("60 min")
        waitFor("Text \"20\"")
        // The store opens from the gifts tab and is recognised by its 1000 package; its Back must
        // land on the tab that prints as [Gifts].
        tap("Store")
        waitFor("1000")
        tap("Back")
        waitFor("[Gifts]")
    }

    @Test
    fun aShortPlaysAndBackReturnsToTheMainScreen() {
        openMain()
        tap("Shorts")
        waitFor("Short 2")
        tap("Short 1")
        val player = waitFor("VideoPlayer")
        // The player's description carries the played file's path, so this ties Short 1 to
        // m2/e1.mp4 rather than to any other short's video.
        assertTrue(player, player.contains("desc=\"m2/e1.mp4\""))
        back()
        waitFor("[Shorts]")
        // The screen is read again after the tab shows, so a player still present behind the tab
        // fails here.
        assertFalse(screen(), screen().contains("VideoPlayer"))
    }

    @Test
    fun aMovieRemovedFromItsDetailsLeavesMyList() {
        openMain()
        // The movie is put on My List first, and the Top rated wait confirms the main screen is
        // showing again before the list tab is opened.
        addHarborLightsToMyList()
        waitFor("Top rated")
        tap("My List")
        waitFor("Harbor Lights")
        tap("Harbor Lights")
        waitFor("Remove from My List")
        // Removing flips the button to Add to My List; the list tab is tapped again after Back, so
        // the empty message comes from showing the tab after the removal.
        tap("Remove from My List")
        waitFor("Add to My List")
        tap("Back")
        waitFor("[My List]")
        tap("My List")
        waitFor("Your list is empty")
        assertFalse(screen(), screen().contains("Harbor Lights"))
    }

    @Test
    fun anActorOpensFromAMovieAndBackReturnsToIt() {
        openMain()
        tap("Harbor Lights")
        waitFor("movie_title")
        tap("Lena Ortiz")
        waitFor("actor_name")
        waitFor("Stage actor turned screen lead.")
        val actor = waitFor("The Long Climb")
        // The count text is singular for one movie and plural otherwise, so either form passes.
        assertTrue(actor, actor.contains("1 movie") || actor.contains("movies"))
        back()
        val details = waitFor("movie_title")
        // Back from the actor must return to the same movie's details and leave no actor page on
        // top.
        assertTrue(details, details.contains("Harbor Lights") && !details.contains("actor_name"))
    }

    @Test
    fun aPlayedEpisodeGoesBackToItsDetails() {
        openMain()
        tap("Harbor Lights")
        waitFor("movie_title")
        tap("Episode 1")
        // Episode 1 plays m1/e1.mp4; back must then remove the player and show the movie's details
        // again.
        waitFor("desc=\"m1/e1.mp4\"")
        back()
        val details = waitFor("movie_title")
        assertFalse(details, details.contains("VideoPlayer"))
    }

    @Test
    fun supportOpensAMailToSupport() {
        openMain()
        tap("Profile")
        waitFor("Guest")
        // The report carries the user's id, so the mail waits for the profile's app info.
        var chooser: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        // Until the mail can be built, a tap records no start, so the tap is repeated, each pass
        // reading the screen so the app runs, until a start is recorded or ten seconds pass.
        while (chooser == null && System.currentTimeMillis() < deadline) {
            tap("Support")
            screen()
            chooser = started()
        }
        // The mail goes through a chooser; its wrapped intent must be a SENDTO with a bare mailto:
        // URI and the support address in EXTRA_EMAIL.
        assertTrue(chooser?.action, chooser?.action == Intent.ACTION_CHOOSER)
        @Suppress("DEPRECATION")
        val mail = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(mail.toString(), mail.action == Intent.ACTION_SENDTO && mail.data.toString() == "mailto:")
        assertTrue(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.contains("support@company.example"))
    }

    @Test
    fun theProfilePagesOpenInTheBrowser() {
        openMain()
        tap("Profile")
        waitFor("Guest")
        // Each page is tapped in turn and must start a browser view of an https URL; the URLs are
        // collected so the check below can require four distinct links.
        val pages = listOf("Privacy Policy", "Terms of Use", "Subscription Policy", "DMCA").map { page ->
            tap(page)
            // As in the support test, the screen is read between the tap and reading the recorded
            // start.
            screen()
            val intent = started()
            assertTrue("$page: $intent", intent?.action == Intent.ACTION_VIEW && intent.data?.scheme == "https")
            intent!!.data.toString()
        }
        assertTrue(pages.toString(), pages.toSet().size == pages.size)
        // The profile screen is still shown after each browser start.
        waitFor("Edit Profile")
    }

    @Test
    fun fullAccessShowsTheSubscriptionAndGoesBack() {
        openMain()
        tap("Profile")
        waitFor("Guest")
        tap("Full Access")
        waitFor("No active subscription")
        tap("Back")
        waitFor("[Profile]")
    }

    @Test
    fun theDebugScreenGoesBackToSettings() {
        openMain()
        tap("Settings")
        waitFor("Account linked")
        tap("Debug")
        waitFor("Force Split Tests")
        back()
        waitFor("Account linked")
        back()
        waitFor("Top rated")
    }

    @Test
    fun searchTheSubscriptionPageAndTheStoreGoBackToMain() {
        openMain()
        tap("Search")
        waitFor("Trending tags")
        back()
        waitFor("Top rated")
        tap("Profile")
        waitFor("Subscription Policy")
        // tapButton rather than tap, because the Subscription Policy text waited for above also
        // contains the word Subscription.
        tapButton("Subscription")
        // The subscription page is recognised by its Must watch next text.
        waitFor("Must watch next")
        back()
        waitFor("[Profile]")
        // Waiting for Guest again makes sure the profile has loaded before its Store button is
        // tapped.
        waitFor("Guest")
        tapButton("Store")
        waitFor("1000")
        back()
        waitFor("[Profile]")
    }

    @Test
    fun aLockedEpisodeInTheDetailsSaysSoUntilClosed() {
        openMain()
        tap("Harbor Lights")
        waitFor("movie_title")
        tap("Episode 3 (Locked)")
        waitFor("This episode is locked")
        // A locked episode shows a notice instead of starting the player.
        assertFalse(screen(), screen().contains("VideoPlayer"))
        tap("OK")
        val deadline = System.currentTimeMillis() + 10_000
        // After OK, the screen is polled until the notice text is gone, for at most ten seconds;
        // the details must then still be shown, without the notice.
        while (screen().contains("This episode is locked") && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val details = waitFor("movie_title")
        assertFalse(details, details.contains("This episode is locked"))
    }
}
