package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.TestBackend

/**
 * The app's component, built as AppComponentProvider builds it: its account binding (one instance)
 * and its API client reach the backend replacement through the app's own HTTP client.
 */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    @get:Rule
    val backend = TestBackend()

    @Test
    fun graphReachesTheBackend() = runBlocking {
        val holder = AppHolder()
        holder.context = RuntimeEnvironment.getApplication()
        val module = ApiModule(holder, InitParams(21), ComponentArgs(9))

        val auth = module.authRepositoryProvider.get() as AuthRepository
        assertSame(auth, module.authRepositoryProvider.get())
        assertTrue(auth.getToken().getOrThrow().isNotEmpty())
        assertEquals(20, auth.getUser().getOrThrow().coins)

        val api = module.createApiService()
        assertEquals(backend.api.getProfileAvatars(), api.getProfileAvatars())
    }
}
