package com.briroto.video.ui

import android.os.Looper
import java.time.Duration
import com.briroto.video.AppDelegate
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdManager
import unnamed.AnalyticsLogger
import unnamed.ApiModule
import unnamed.AppCallbackHub
import unnamed.GiftAdButton
import unnamed.WatchNextAd
import unnamed.provideService

/**
 * Rewarded ads from the start, as a user does: the Gifts tab's watch-ad button shows a rewarded ad
 * (the ad stand-in shows it, pays its reward and is dismissed), and the coins it earned are paid by
 * the backend and shown; past the daily limit no ad is shown; an ad dismissed before its reward pays
 * nothing; a locked episode's ad offer unlocks it.
 */
@RunWith(RobolectricTestRunner::class)
class RewardedAdFlowTest : AppFlow("rewardedad") {
    @Test
    fun aWatchedAdOnTheGiftsTabPaysCoins() {
        openMain()
        openGifts()
        tapButton("Watch ad")
        // The backend pays the catalog's 10 coins for the watched ad; the top bar reads the balance again.
        val paid = waitFor("Text \"30\"")
        assertFalse(paid, paid.contains("AlertDialog"))
        // The button is back once the backend's wait before the next ad (2 s) is over.
        waitFor("Watch ad")
    }

    @Test
    fun noAdIsShownPastTheDailyLimit() {
        openMain()
        openGifts()
        // The catalog's daily limit is 5 ads of 10 coins each.
        // Each ad waits until the wait after the last one (2 s) is over.
        for (coins in listOf(30, 40, 50, 60, 70)) {
            waitFor("Watch ad")
            tapButton("Watch ad")
            waitFor("Text \"$coins\"")
        }
        // The sixth ad gets no token from the backend: nothing is shown, the gifts screen's error
        // dialog says so and the coins stay.
        waitFor("Watch ad")
        tapButton("Watch ad")
        val refused = waitFor("AlertDialog")
        assertTrue(refused, refused.contains("Text \"70\""))
    }

    @Test
    fun aWatchedAdUnlocksALockedEpisode() {
        openMain()
        playSecondSpring()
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

    @Test
    fun anAdDismissedWithoutItsRewardPaysNothing() {
        openMain()
        val graph = (RuntimeEnvironment.getApplication() as AppDelegate).b() as ApiModule
        val api = graph.provideService()
        var loading = true
        var updates = 0
        val button = GiftAdButton({ loading = it }, { error("failed") }, { updates++ }, api, graph.adManagerProvider.get() as AdManager, AnalyticsLogger())
        waitUntil("the ad offer loaded") { !loading }
        // The ad's events reach AppCallbackHub (the gifts' ad callbacks): dismissed before its reward, nothing is claimed.
        val token = io { api.initGiftAdCoin().getValue("ad_token").jsonPrimitive.content }
        AppCallbackHub(button).onLoadResult(token, false)
        assertFalse(loading)
        assertEquals(20, io { api.getProfile().coins })
        assertEquals(0, updates)
        // With its reward earned, the same ad's token pays.
        AppCallbackHub(button).onLoadResult(token, true)
        waitUntil("the claim was made") { updates == 1 && !loading }
        assertEquals(30, io { api.getProfile().coins })
        assertEquals(1, (button.state.ad as WatchNextAd).watched)
        button.clear()
    }
}
