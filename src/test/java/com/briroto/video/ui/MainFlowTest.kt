package com.briroto.video.ui

import android.app.NotificationManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The main screen's jobs, walked from the start as a user does: sign up by e-mail, then (the
 * onboarding being done, as the start reads it for a returning user) the app opens on the main
 * screen; from there the tabs, a movie's details, the player, the store, the subscription page,
 * settings, edit profile and search.
 */
@RunWith(RobolectricTestRunner::class)
class MainFlowTest : AppFlow("mainflow") {
    @Test
    fun theTabsShowTheirContent() {
        openMain()
        tap("My List")
        waitFor("Your list is empty")
        tap("Shorts")
        waitFor("Short 1")
        tap("Gifts")
        waitFor("Title 7")
        tap("Profile")
        waitFor("Edit Profile")
        waitFor("Guest")
        tap("Discover")
        waitFor("Trending")
    }

    @Test
    fun aMovieAddedFromItsDetailsIsOnMyList() {
        openMain()
        addHarborLightsToMyList()
        waitFor("My List")
        tap("My List")
        waitFor("Harbor Lights")
        assertFalse(screen(), screen().contains("Your list is empty"))
    }

    @Test
    fun thePlayerPlaysAFreeEpisodeAndALockedOneOpensTheStoreOrTheSubscriptionPage() {
        openMain()
        tap("Second Spring")
        waitFor("Episode 2 (Locked)")
        tap("Episode 1")
        waitFor("VideoPlayer")
        val player = waitFor("Unlock")
        assertTrue(player, player.contains("25"))
        // The new user's 20 coins do not buy a 25-coin episode: the store opens.
        tapButton("Continue")
        waitFor("1000")
        assertFalse(screen(), screen().contains("VideoPlayer"))
        // Back in the player, the locked episode's other way in is the subscription page.
        tap("Back")
        waitFor("Unlock")
        tap("Subscription")
        waitFor("Full Access")
    }

    @Test
    fun theCoinStoreBillsNothingWithoutAPurchase() {
        openMain()
        tap("Store")
        waitFor("1000")
        tap("100")
        // Billing answers unpaid: the purchase fails (see CoinFlowTest); Retry shows the packages again.
        waitFor("Retry")
        tap("Retry")
        val store = waitFor("300")
        assertTrue(store, store.contains("1000"))
        tap("Back")
        waitFor("Top rated")
    }

    @Test
    fun theSubscriptionPageShowsTheOfferAndMoviesToWatch() {
        openMain()
        tap("Profile")
        waitFor("Subscription Policy")
        tapButton("Subscription")
        waitFor("Full Access")
        waitFor("Must watch next")
        tap("Second Spring")
        waitFor("movie_title")
    }

    @Test
    fun theSubscriptionPageOffersAPlanThatBillingDoesNotSell() {
        openMain()
        tap("Profile")
        waitFor("Subscription Policy")
        tapButton("Subscription")
        waitFor("Full Access")
        waitFor("Plan: full_access_week (selected)")
        waitFor("Must watch next")
        tapButton("Subscribe")
        // Billing answers unpaid: once the purchase attempt has run its course, the page stays, with its plans, and grants nothing.
        repeat(25) { screen() }
        val page = waitFor("Plan: full_access_year")
        assertTrue(page, page.contains("Plan: full_access_week (selected)") && page.contains("Must watch next"))
        assertFalse(page, page.contains("Something went wrong"))
        assertFalse(page, page.contains("Subscribed"))
    }

    @Test
    fun settingsOpenAndGoBack() {
        openMain()
        tap("Settings")
        waitFor("Account linked")
        tap("Back")
        waitFor("Top rated")
    }

    @Test
    fun settingsOpenTheDebugScreen() {
        openMain()
        tap("Settings")
        waitFor("Account linked")
        tap("Debug")
        waitFor("Force Split Tests")
    }

    @Test
    fun editProfileShowsTheStoredProfile() {
        openMain()
        tap("Profile")
        waitFor("Edit Profile")
        tap("Edit Profile")
        waitFor("Name: Guest")
        tap("Back")
        waitFor("[Profile]")
    }

    @Test
    fun searchFindsAMovieAndOpensIt() {
        openMain()
        tap("Search")
        waitFor("Trending tags")
        host.type("Search", "Harbor")
        tapButton("Search")
        // The query searches after a pause in typing: only what matches shows.
        val deadline = System.currentTimeMillis() + 10_000
        while (screen().contains("Trending tags") && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val found = waitFor("Harbor Lights")
        assertFalse(found, found.contains("Second Spring"))
        tap("Harbor Lights")
        waitFor("movie_title")
    }

    @Test
    fun onboardingAsksForNotificationsWhenTheyAreOff() {
        val notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        shadowOf(notifications).setNotificationsEnabled(false)
        controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        waitFor("Welcome")
        tap("Join Now")
        waitFor("onboarding_Language")
        for (step in listOf("onboarding_Surname", "onboarding_Gender")) {
            tap("Continue")
            waitFor(step)
        }
        // The gender step's Continue opens the push_request route while notifications are off.
        tap("Continue")
        waitFor("Don't miss new episodes")
        tap("Allow")
        assertTrue(shadowOf(controller!!.get()).lastRequestedPermission.requestedPermissions.contains("android.permission.POST_NOTIFICATIONS"))
        waitFor("onboarding_Interests")
        assertFalse(screen().contains("Don't miss new episodes"))
    }
}
