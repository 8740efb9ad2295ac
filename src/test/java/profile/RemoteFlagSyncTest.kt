/*
 * Builds the debug flag store on two preference files, wraps it in the menu's state holder, and
 * drives it through the sync coroutine. Each sync call toggles its flag, so calling the same sync
 * twice turns a flag back off. After each step the test compares the holder's state and the
 * store's saved values.
 */
package profile

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppScope
import unnamed.DebugFlagStore
import unnamed.InitParams
import unnamed.RemoteFlagHolder
import unnamed.RemoteFlagState
import unnamed.RemoteFlagSyncCoroutine

/** The debug menu's switches: each sync flips one flag in the debug store and in the menu's state. */
@RunWith(RobolectricTestRunner::class)
class RemoteFlagSyncTest {
    @Test
    fun syncFlipsStoredFlagAndState() {
        val app = RuntimeEnvironment.getApplication()
        val store = DebugFlagStore(
            InitParams.openPreferences(app, "debug_flags_sync_test"), AppScope(InitParams.openPreferences(app, "system_sync_test"))
        )
        val viewModel = RemoteFlagHolder(store)
        // Lets the holder's startup work on the main looper finish before any sync changes the
        // flags.
        shadowOf(Looper.getMainLooper()).idle()
        val sync = RemoteFlagSyncCoroutine(viewModel)

        runBlocking { sync.syncOnboardingFlag() }
        // Only forceOnboarding is set; every other state field keeps its default.
        assertEquals(RemoteFlagState(forceOnboarding = true), viewModel.getState())
        assertTrue(runBlocking { store.repository.isEnabled("force_onboarding_34") })

        // The second onboarding sync turns that flag back off and the test-ads sync turns its flag
        // on, so the state again has exactly one flag set.
        runBlocking { sync.syncOnboardingFlag(); sync.syncTestAdsFlag() }
        assertEquals(RemoteFlagState(useTestAdUnits = true), viewModel.getState())
        assertFalse(runBlocking { store.repository.isEnabled("force_onboarding_34") })
        assertTrue(runBlocking { store.repository.isEnabled("use_test_ad_units") })
    }
}
