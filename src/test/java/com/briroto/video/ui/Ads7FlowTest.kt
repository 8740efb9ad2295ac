package com.briroto.video.ui

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rewarded ads from the start, as a user does: the Gifts tab's watch-ad button shows a rewarded ad
 * (the ad stand-in shows it, pays its reward and is dismissed), and the coins it earned are paid by
 * the backend and shown.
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
}
