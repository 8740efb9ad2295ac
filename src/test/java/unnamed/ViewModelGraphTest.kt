package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.TestBackend

/** The graph builds the start route's view model by its class name, as AppActivity's factory asks for it. */
@RunWith(RobolectricTestRunner::class)
class ViewModelGraphTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun theStartViewModelComesFromTheMapAndSendsANewUserToSignIn() {
        val holder = AppHolder()
        holder.context = RuntimeEnvironment.getApplication()
        val component = ApiModule(holder, InitParams(21), ComponentArgs(9))
        // The activity's retained component: the view models' component keeps it and reads nothing of it.
        val retained = Any()
        FirebaseAuth.getInstance().signOut()

        // As AppActivity's view-model factory does: a component for the view model, then its provider by class name.
        val providers = ComponentBuilder(component, false, retained, 17)
            .savedStateHandle(SavedStateHandle()).build().viewModelProviders()
        val viewModel = providers.getValue(StartViewModel::class.java.name).get() as StartViewModel

        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.stateHolder.state.value.isLoading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = viewModel.stateHolder.state.value
        assertTrue(state.navigateToAuth)
        assertFalse(state.navigateToOnboarding || state.navigateToMain)
    }
}
