package com.briroto.video.ui

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The coin store's purchase, walked from the start: a new user's locked episode opens the store,
 * a coins package is tapped, the store app's purchase runs and billing, which takes no payment
 * here, refuses it: the store shows the purchase's failure, with a retry. Coins enough (the daily
 * check-in's) buy the locked episode instead, and it plays.
 */
@RunWith(RobolectricTestRunner::class)
class CoinFlowTest : AppFlow("coinflow") {
    @Test
    fun aCoinsPackageThatBillingRefusesShowsThePurchaseFailure() {
        openMain()

        // The new user's 20 coins do not unlock a 25-coin episode: its Unlock opens the store.
        tap("Second Spring")
        waitFor("Episode 2 (Locked)")
        tap("Episode 1")
        waitFor("Unlock")
        tapButton("Continue")
        val store = waitFor("1000")
        assertFalse(store, store.contains("VALIDATE_PURCHASE"))

        // A package tap: billing refuses the purchase, and the store shows the purchase's failure.
        tap("100")
        val refused = waitFor("VALIDATE_PURCHASE")
        assertTrue(refused, refused.contains("Retry"))

        // Retry loads the store again: its packages are back.
        tap("Retry")
        val again = waitFor("1000")
        assertFalse(again, again.contains("VALIDATE_PURCHASE"))
    }

    @Test
    fun checkInCoinsUnlockALockedEpisode() {
        openMain()
        // The daily check-in's 5 coins bring the new user's 20 to 25.
        claimCheckIn()

        // 25 coins buy the 25-coin episode: its Unlock plays it (its video, no paywall) instead of opening the store.
        playSecondSpring()
        tapButton("Continue")
        val unlocked = waitFor("VideoPlayer desc=\"m3/e2.mp4\"")
        assertFalse(unlocked, unlocked.contains("Unlock"))
    }
}
