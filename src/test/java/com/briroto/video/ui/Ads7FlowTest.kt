package com.briroto.video.ui

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Rewarded ads from the start, as a user does: the Gifts tab's watch-ad button shows a rewarded ad
 * (the ad stand-in shows it, pays its reward and is dismissed), and the coins it earned are paid by
 * the backend and shown; past the daily limit no ad is shown; a locked episode's ad offer unlocks it.
 */
@RunWith(RobolectricTestRunner::class)
class Ads7FlowTest : AppFlow("ads7") {
    @Test
    fun aWatchedAdOnTheGiftsTabPaysCoins() {
        openMain()
        tap("Gifts")
        waitFor("Title 7")
        waitFor("Text \"20\"")
        tapButton("Watch ad")
        // The backend pays the catalog's 10 coins for the watched ad; the top bar reads the balance again.
        val paid = waitFor("Text \"30\"")
        assertFalse(paid, paid.contains("AlertDialog"))
        assertTrue(paid, paid.contains("Watch ad"))
    }

    @Test
    fun noAdIsShownPastTheDailyLimit() {
        openMain()
        tap("Gifts")
        waitFor("Title 7")
        waitFor("Text \"20\"")
        // The catalog's daily limit is 5 ads of 10 coins each.
        for (coins in listOf(30, 40, 50, 60, 70)) {
            tapButton("Watch ad")
            waitFor("Text \"$coins\"")
        }
        // The sixth ad gets no token from the backend: nothing is shown, the gifts screen's error
        // dialog says so and the coins stay.
        tapButton("Watch ad")
        val refused = waitFor("AlertDialog")
        assertTrue(refused, refused.contains("Text \"70\""))
    }

    @Test
    fun aWatchedAdUnlocksALockedEpisode() {
        openMain()
        tap("Discover")
        waitFor("Top rated")
        tap("Second Spring")
        waitFor("Episode 2 (Locked)")
        tap("Episode 1")
        waitFor("Unlock")
        // Episode 1 ends (the player's clock runs its 60 s): the locked episode 2 comes on screen, and its paywall
        // shows coins, the subscription, and the backend's ad offer (no ad watched of 3 today).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val offer = waitFor("Watch ad")
        assertTrue(offer, offer.contains("Text \"0/3\""))
        tapButton("Watch ad")
        // The watched ad is reported to the backend, which opens the episode: its video plays, without the 20 coins it costs.
        val unlocked = waitFor("VideoPlayer desc=\"m3/e2.mp4\"")
        assertFalse(unlocked, unlocked.contains("Unlock"))
    }
}
