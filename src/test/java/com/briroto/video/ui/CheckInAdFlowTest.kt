package com.briroto.video.ui

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The gifts tab's daily check-in doubled by a rewarded ad, from the start as a user does: the claim's
 * dialog offers the ad, the ad stand-in shows it and pays its reward, the backend pays the day's coins
 * once more and the screen shows the balance; past the day's limit no double is offered. After a watched
 * coin ad the next one waits: the watch-ad button counts the backend's wait down, then offers the ad again.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInAdFlowTest : AppFlow("checkinad") {
    @Test
    fun aWatchedAdDoublesTheDailyCheckIn() {
        openMain()
        openGifts()
        // The first day's claim pays 5 coins; while the check-in's ad offer is open (0 of 1 today), its dialog
        // offers to double them.
        tap("Claim")
        val offer = waitFor("AlertDialog")
        assertTrue(offer, offer.contains("Text \"+5\"") && offer.contains("Double it"))
        waitFor("Text \"25\"")
        // The dialog's Double it (the check-in's own Double it comes first): the ad is shown and rewarded, and
        // the backend pays the day's 5 coins again.
        tapButton("Double it", 1)
        val doubled = waitFor("Text \"30\"")
        assertFalse(doubled, doubled.contains("AlertDialog"))
        // The day's one ad is watched: the check-in offers no more doubling.
        assertFalse(doubled, doubled.contains("Double it"))
    }

    @Test
    fun theNextAdWaitsForItsCountdown() {
        openMain()
        openGifts()
        tapButton("Watch ad")
        // The watched ad pays 10 coins; the backend asks the next ad to wait (2 s): the button counts it down.
        val waiting = waitFor("Text \"30\"")
        assertFalse(waiting, waiting.contains("Watch ad"))
        assertTrue(waiting, waiting.contains("Text \"0:0"))
        // When the wait is over, the offer is loaded again and the next ad can be watched.
        waitFor("Watch ad")
        tapButton("Watch ad")
        waitFor("Text \"40\"")
    }
}
