package com.briroto.video.player.ui

import androidx.lifecycle.SavedStateHandle
import com.google.firebase.auth.FirebaseAuth
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playback.LockedContent
import profile.TestBackend
import profile.awaitState
import server.BackendServer
import unnamed.ApiModule
import unnamed.AppHolder
import unnamed.ComponentArgs
import unnamed.ComponentBuilder
import unnamed.InitParams

/**
 * The coin unlock's refusals, on the player as the graph builds it for movie m1 (its third episode
 * costs 30 coins; a new user has 20): a short balance opens the store, a purchase the backend
 * cannot answer shows the episode's error, and neither unlocks the episode.
 */
@RunWith(RobolectricTestRunner::class)
class CoinUnlockRefusalTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun aShortBalanceOpensTheStoreAndAFailedPurchaseShowsTheError() {
        FirebaseAuth.getInstance().signOut()
        val holder = AppHolder()
        holder.context = RuntimeEnvironment.getApplication()
        val component = ApiModule(holder, InitParams(21), ComponentArgs(9))
        val player = ComponentBuilder(component, false, Any(), 17)
            .savedStateHandle(SavedStateHandle(mapOf("movie_id" to "m1"))).build()
            .viewModelProviders().getValue(PlayerViewModel::class.java.name).get() as PlayerViewModel
        val stores = AtomicInteger()
        val scope = MainScope()
        scope.launch { player.storeEvents.collect { stores.incrementAndGet() } }

        val loaded = awaitState({ player.currentState }) { !it.isLoading }
        val locked = loaded.components!!.last()
        assertEquals(LockedContent(30), locked.contentState().content)

        // 20 coins do not buy it: the store opens, and the episode stays locked without an error.
        locked.unlockWithCoins()
        awaitState({ stores.get() }) { it == 1 }
        val short = awaitState({ locked.contentState() }) { !it.isLoading }
        assertFalse(short.isError)
        assertEquals(LockedContent(30), short.content)

        // The backend is gone: the purchase fails, the episode shows its error, and the store does not open.
        (TestBackend::class.java.getDeclaredField("server").apply { isAccessible = true }.get(backend) as BackendServer).shutdown()
        locked.unlockWithCoins()
        val failed = awaitState({ locked.contentState() }) { it.isError && !it.isLoading }
        assertEquals(LockedContent(30), failed.content)
        assertEquals(1, stores.get())
        assertTrue(player.currentState.components!!.size == 3)
        scope.cancel()
    }
}
