/*
 * Exercises the edit-profile view model on TestBackend's API client. Loading fills the form from
 * the backend's profile and avatars, and save stores an edited name and closes the screen. Blank
 * or overlong names are refused, and when the backend has stopped, the error is shown while the
 * typed name stays. Every wait goes through awaitUntil, which idles the Robolectric main looper
 * until a condition holds, and each test uses its own preferences file name for the flags.
 */
package profile

import android.content.Context
import android.os.Looper
import com.briroto.video.editprofile.EditProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import photo.PhotoRepository
import profileedit.LocalAvatar
import unnamed.ActivityHolder
import unnamed.AnalyticsLogger
import unnamed.DemandApi
import unnamed.EditProfileState
import unnamed.UpdateProfileRequest
import usecase.JoinUseCase
import usecase.StoredFlags

/** The edit-profile form, filled from the backend's profile and avatars. */
@RunWith(RobolectricTestRunner::class)
class EditProfileViewModelTest {
    @get:Rule
    val backend = TestBackend()
    private val api: DemandApi get() = backend.api

    @Test
    fun loadsProfileIntoForm() {
        val avatars = kotlinx.coroutines.runBlocking {
            // Selects the second avatar the backend lists, so the form has to show the avatar at
            // index 1 and not just the first one.
            api.updateProfile(UpdateProfileRequest(name = "Ada", avatarId = api.getProfileAvatars()[1].id))
            api.getProfileAvatars()
        }
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
        val viewModel = EditProfileViewModel(
            JoinUseCase(StoredFlags(prefs), api), PhotoRepository(api), ActivityHolder(), AnalyticsLogger()
        )
        // Loading has already started at construction, with no action sent.
        assertTrue(viewModel.currentState.isLoading)

        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.currentState.isLoading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = viewModel.currentState
        assertFalse(state.isLoading)
        assertFalse(state.isError)
        assertEquals(avatars, state.avatars)
        assertEquals("Ada", state.name)
        assertEquals("Ada", state.initialName)
        assertEquals(LocalAvatar(avatars[1]), state.selectedAvatar)
        // Loaded with nothing changed, the form cannot be submitted.
        assertFalse(state.canSubmit())
    }
    @Test
    fun savesTheEditedNameAndCloses() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test-save", Context.MODE_PRIVATE)
        val viewModel = EditProfileViewModel(
            JoinUseCase(StoredFlags(prefs), api), PhotoRepository(api), ActivityHolder(), AnalyticsLogger()
        )
        // The load finishes first, so the state copy below starts from the loaded form.
        awaitUntil { !viewModel.currentState.isLoading }
        // The form's name edited (every other field kept: only the name's bit, 0x40, is clear).
        viewModel.setState { EditProfileState.copy(this, false, false, null, null, null, null, "Grace", null, null, false, false, 0xFBF) }

        viewModel.save()
        // Waits for either outcome, so a failed save ends the wait early; the assert then requires
        // the closing one.
        awaitUntil { viewModel.currentState.closeScreen || viewModel.currentState.isError }
        assertTrue(viewModel.currentState.closeScreen)
        // The backend is read directly to confirm that the name was stored.
        assertEquals("Grace", kotlinx.coroutines.runBlocking { api.getProfile() }.name)
    }

    /** The form, loaded, with its name edited to [name] (every other field kept). */
    private fun formNamed(prefsName: String, name: String): EditProfileViewModel {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val viewModel = EditProfileViewModel(
            JoinUseCase(StoredFlags(prefs), api), PhotoRepository(api), ActivityHolder(), AnalyticsLogger()
        )
        awaitUntil { !viewModel.currentState.isLoading }
        viewModel.setState { EditProfileState.copy(this, false, false, null, null, null, null, name, null, null, false, false, 0xFBF) }
        return viewModel
    }

    @Test
    fun aBlankOrOverlongNameIsNotSaved() {
        // The stored name before the attempts; it is compared again afterwards to show that
        // neither attempt reached the backend.
        val before = kotlinx.coroutines.runBlocking { api.getProfile() }.name
        // Whitespace only, and 101 characters: both must block canSubmit, and save must neither
        // start loading nor close the screen.
        for (name in listOf("   ", "x".repeat(101))) {
            val viewModel = formNamed("test-refuse", name)
            assertFalse(viewModel.currentState.canSubmit())
            viewModel.save()
            // Checked right after save with no waiting, so a refused save never enters loading.
            assertFalse(viewModel.currentState.isLoading)
            assertFalse(viewModel.currentState.closeScreen)
        }
        assertEquals(before, kotlinx.coroutines.runBlocking { api.getProfile() }.name)
        // A hundred characters is still a name.
        assertTrue(formNamed("test-refuse", "x".repeat(100)).currentState.canSubmit())
    }

    @Test
    fun aSaveTheBackendFailsShowsTheErrorAndKeepsTheScreen() {
        val viewModel = formNamed("test-fail", "Grace")
        assertFalse(viewModel.currentState.isError)
        // The backend stops only after the form has loaded, so only the save's request fails.
        backend.stop()
        viewModel.save()
        awaitUntil { viewModel.currentState.isError }
        val failed = viewModel.currentState
        assertTrue(failed.isError)
        assertFalse(failed.isLoading)
        assertFalse(failed.closeScreen)
        // The typed name stays in the form after the failure.
        assertEquals("Grace", failed.name)
    }

    /**
     * Polls done every 20 ms while idling the main looper, for at most ten seconds, and returns
     * either way, so callers assert the outcome afterwards.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
