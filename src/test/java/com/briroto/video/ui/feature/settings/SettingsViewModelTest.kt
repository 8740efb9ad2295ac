/*
 * Builds the settings view model twice: once signed out, and once after creating a Firebase user
 * and linking it through the API. This checks both the anonymous flag and the linked flag loaded
 * from the profile. Each test's server and scope are torn down after it, together with a sign-out,
 * so the next test starts with no user.
 */
package com.briroto.video.ui.feature.settings

import android.content.Context
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.TestApi
import server.BackendServer
import tracking.AuthTracker
import unnamed.AnalyticsLogger
import unnamed.AuthRepository
import unnamed.DemandApi
import unnamed.FlexibleWrapper
import unnamed.Logger3
import usecase.JoinUseCase
import usecase.StoredFlags

/** The settings screen: the guest flag from the signed-in user, the linked flag from the backend's profile. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val server = BackendServer().also { it.start() }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        // Signing out here leaves no Firebase user behind for a later test in the same process.
        FirebaseAuth.getInstance().signOut()
        scope.cancel()
        server.shutdown()
    }

    /**
     * A fresh view model is built for each user state, because its state is checked right after
     * construction.
     */
    private fun viewModel(api: DemandApi): SettingsViewModel {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
        return SettingsViewModel(AuthRepository(api, FlexibleWrapper(Logger3(), false, null, 0), scope),
            JoinUseCase(StoredFlags(prefs), api), AuthTracker(AnalyticsLogger()))
    }

    @Test
    fun signedOutIsAnonymousAndSignedInLoadsLinkedProfile() {
        val api = TestApi.create()
        FirebaseAuth.getInstance().signOut()
        assertTrue(viewModel(api).currentState().isAnonymous)

        runBlocking {
            FirebaseAuth.getInstance().createUserWithEmailAndPassword("ada@example.com", "secret1").await()
            // The link call is made before the second view model exists, so that view model's
            // profile load finds the linked account.
            api.linkAuth()
        }
        val viewModel = viewModel(api)
        assertFalse(viewModel.currentState().isAnonymous)
        // Once signed in, the view model is already loading the profile when it is built; the loop
        // below idles the main looper until loading ends or ten seconds pass.
        assertTrue(viewModel.currentState().isLoading)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.currentState().isLoading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = viewModel.currentState()
        assertFalse(state.isLoading)
        assertFalse(state.isError)
        assertTrue(state.isLinked)
    }
}
