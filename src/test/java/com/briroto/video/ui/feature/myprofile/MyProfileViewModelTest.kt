/*
 * Runs the profile view model against a BackendServer that is started when the test instance is
 * created and shut down after each test, along with a coroutine scope on the main dispatcher that
 * is cancelled at the same point. The test first sets a name and an avatar through the API and
 * reads the profile back as the expected value. It then opens the screen and idles the main looper
 * until loading ends, and compares the loaded profile and app info with that expected value.
 */
package com.briroto.video.ui.feature.myprofile

import android.content.Context
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import main.GiftsScrollListener
import myprofile.MyProfileAppInfo
import myprofile.OnOpen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.TestApi
import server.BackendServer
import support.SupportManager
import tracking.AuthTracker
import unnamed.AnalyticsLogger
import unnamed.AnalyticsSink
import unnamed.AuthRepository
import unnamed.FlexibleWrapper
import unnamed.Logger3
import unnamed.UpdateProfileRequest
import usecase.JoinUseCase
import usecase.StoredFlags

/** The profile tab: opening it tracks the screen and loads the backend's profile into the state. */
@RunWith(RobolectricTestRunner::class)
class MyProfileViewModelTest {
    private val server = BackendServer().also { it.start() }
    /**
     * SupervisorJob keeps one failed child from cancelling the others; Main.immediate runs on
     * Robolectric's main looper, which the test idles by hand.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        scope.cancel()
        server.shutdown()
    }

    @Test
    fun openLoadsProfileFromBackend() {
        val api = TestApi.create()
        // avatarId takes the first avatar the backend lists, so the profile has a known name and
        // avatar before the screen opens.
        runBlocking { api.updateProfile(UpdateProfileRequest(name = "Ada", avatarId = api.getProfileAvatars()[0].id)) }
        val expected = runBlocking { api.getProfile() }
        val app = RuntimeEnvironment.getApplication()
        val screens = mutableListOf<Any?>()
        val tracking = AuthTracker(AnalyticsLogger(listOf(AnalyticsSink { name, props ->
            if (name == AnalyticsLogger.PAGE_OPEN) screens.add(props["screen_name"])
        })))
        val viewModel = MyProfileViewModel(
            AuthRepository(api, FlexibleWrapper(Logger3(), false, null, 0), scope),
            JoinUseCase(StoredFlags(app.getSharedPreferences("test", Context.MODE_PRIVATE)), api),
            tracking, SupportManager(app), GiftsScrollListener()
        )

        viewModel.onAction(OnOpen)
        // Checked straight after onAction with no waiting, so the page open has been tracked
        // before any load completes.
        assertEquals(listOf("profile"), screens)
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper on each pass so posted results land; after ten seconds it stops
        // and lets the asserts report.
        while (viewModel.currentState().isLoading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = viewModel.currentState()
        assertFalse(state.isLoading)
        assertFalse(state.isError)
        assertEquals("Ada", state.profile!!.name)
        assertEquals(expected, state.profile)
        // appInfo is built from the loaded profile's id.
        assertEquals(MyProfileAppInfo(expected.id), state.appInfo)
    }
}
