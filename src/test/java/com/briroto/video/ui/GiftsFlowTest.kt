package com.briroto.video.ui

import com.briroto.video.AppDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.TestBackend
import server.BackendServer
import server.Catalog
import unnamed.ApiModule
import unnamed.UpdateEpisodeCurrentTimeRequest
import unnamed.provideService

/**
 * The gifts tab's rewards, from the start as a user does (sign up by e-mail, then back with the
 * onboarding done): the app's gifts screen with its sections; the daily check-in, the
 * watching bonus, the prime-time ticket and a one-time gift are claimed, the backend pays them and
 * the screen shows it.
 */
@RunWith(RobolectricTestRunner::class)
class GiftsFlowTest : AppFlow("giftsflow") {
    @Test
    fun theDailyCheckInIsClaimedOnTheGiftsTab() {
        openMain()
        // The gifts screen's sections are loaded, with the new user's coins in its top bar.
        openGifts()
        // The check-in's Claim (the first of the screen's): the backend pays the first day's 5 coins and
        // the dialog shows them (with the offer to double them by an ad); closing it leaves the check-in
        // as loaded again, and the balance.
        tap("Claim")
        val dialog = waitFor("AlertDialog")
        assertTrue(dialog, dialog.contains("Text \"+5\""))
        tap("Confirm")
        val claimed = waitFor("Text \"25\"")
        assertFalse(claimed, claimed.contains("AlertDialog"))
    }

    /** Saves each episode of [episodes] as watched to its end, as the player saves its position (the backend counts the time). */
    private fun watch(vararg episodes: Pair<String, Int>) {
        val api = ((RuntimeEnvironment.getApplication() as AppDelegate).b() as ApiModule).provideService()
        val saved = CoroutineScope(Dispatchers.IO).async {
            for ((id, seconds) in episodes) api.updateEpisodeCurrentTime(UpdateEpisodeCurrentTimeRequest(id, seconds.toDouble()))
        }
        val deadline = System.currentTimeMillis() + 10_000
        while (!saved.isCompleted && System.currentTimeMillis() < deadline) screen()
        assertTrue(saved.isCompleted && saved.getCompletionExceptionOrNull() == null)
    }

    @Test
    fun theWatchingBonusPaysTheLevelReached() {
        openMain()
        // About 11 minutes watched: the first level (10 min, 5 coins) is reached.
        watch("m1e1" to 95, "m1e2" to 101, "m2e1" to 110, "m3e1" to 90, "m4e1" to 105, "m2e3" to 99, "m3e2" to 92)
        tap("Gifts")
        waitFor("Text \"11 min\"")
        waitFor("Text \"20\"")
        // The watching bonus's Claim (the screen's second): the backend pays the level's 5 coins, its dialog shows them.
        tapButton("Claim", 1)
        val dialog = waitFor("AlertDialog")
        assertTrue(dialog, dialog.contains("Text \"+5\""))
        tap("OK")
        // The level is claimed, and the balance is read again.
        val claimed = waitFor("CLAIMED")
        waitFor("Text \"25\"")
        assertFalse(claimed, claimed.contains("AlertDialog"))
    }

    /** The backend's prime-time window opens the whole day (UTC), so that the ticket can be taken whenever the test runs. */
    private fun primeTimeAllDay() {
        val server = TestBackend::class.java.getDeclaredField("server").apply { isAccessible = true }.get(backend) as BackendServer
        val catalog = server.state.catalog
        val window = buildJsonObject { put("startHour", 0); put("endHour", 24); put("episodes", 1) }
        Catalog::class.java.getDeclaredField("gifts").apply { isAccessible = true }
            .set(catalog, JsonObject(catalog.gifts + ("primeTime" to window)))
    }

    @Test
    fun thePrimeTimeTicketIsTakenInItsWindow() {
        primeTimeAllDay()
        openMain()
        tap("Gifts")
        // The ticket can be taken: the countdown to the window's end, the episodes it opens, and its claim button.
        waitFor("Text \"Miscutils\"")
        tap("Miscutils")
        // The backend gives the ticket: the section shows it taken, without the claim button.
        val taken = waitFor("Claimed")
        assertFalse(taken, taken.contains("Miscutils"))
    }

    @Test
    fun aOneTimeGiftIsClaimedOnce() {
        openMain()
        tap("Gifts")
        // The backend's one-time gifts, each with its coins and its link's button.
        waitFor("Text \"Follow us\"")
        waitFor("Text \"20\"")
        // The gift's Claim (after the check-in's and the watching bonus's): the backend pays its 10 coins, the dialog shows them.
        tapButton("Claim", 2)
        val dialog = waitFor("AlertDialog")
        assertTrue(dialog, dialog.contains("Text \"+10\""))
        tap("OK")
        // The gifts are loaded again: the claimed gift is gone, the other stays, and the balance is read again.
        val after = waitFor("Text \"30\"")
        assertFalse(after, after.contains("Follow us") || after.contains("AlertDialog"))
        assertTrue(after, after.contains("Rate the app"))
    }
}
