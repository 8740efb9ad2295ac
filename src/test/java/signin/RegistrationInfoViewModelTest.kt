package signin

import android.os.Looper
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import com.briroto.video.auth.ui.registrationinfo.RegistrationInfoViewModel
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photo.PhotoRepository
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.BackendServer
import tracking.AuthTracker
import unnamed.ActivityHolder
import unnamed.AnalyticsLogger
import unnamed.AuthType
import unnamed.DefaultConverterFactory
import unnamed.DemandApi
import unnamed.ErrorInterceptor
import unnamed.HttpServiceConfig
import unnamed.PlatformDefaults
import unnamed.ServiceInvocationHandler
import usecase.JoinUseCase
import usecase.StoredFlags
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RegistrationInfoViewModelTest {

    private val server = BackendServer().also { it.start() }

    @After
    fun tearDown() = server.shutdown()

    /** DemandApi on the app's client, against the backend replacement. */
    private fun api(): DemandApi {
        val url = System.getProperty(BackendServer.BASE_URL_PROPERTY)!!.toHttpUrl()
        val platform = PlatformDefaults.platform
        val converters = listOf(DefaultConverterFactory(0), DefaultConverterFactory(1),
            Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())) +
            platform.converterFactories()
        val adapters = platform.callAdapterFactories(PlatformDefaults.callbackExecutor)
        val client = OkHttpClient.Builder().addInterceptor(ErrorInterceptor()).build()
        val config = HttpServiceConfig(client, url, converters, adapters, PlatformDefaults.callbackExecutor)
        return Proxy.newProxyInstance(DemandApi::class.java.classLoader, arrayOf(DemandApi::class.java),
            ServiceInvocationHandler(config)) as DemandApi
    }

    private fun encode(text: String) =
        Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    @Test
    fun prefillsFromArgumentsAndLoadsAvatarsFromTheBackend() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val handle = SavedStateHandle(mapOf("auth_type" to AuthType.JOIN, "name" to encode("Ada Lovelace"),
            "avatar_url" to encode("avatars/2.png")))
        val viewModel = RegistrationInfoViewModel(handle, ActivityHolder(),
            JoinUseCase(StoredFlags(context.getSharedPreferences("registration-test", 0))),
            PhotoRepository(api()), AuthTracker(AnalyticsLogger()))
        assertEquals("Ada Lovelace", viewModel.currentState.name)
        assertEquals("avatars/2.png", viewModel.currentState.currentAvatarUrl?.value)

        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.currentState.avatars == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("av1", "av2", "av3"), viewModel.currentState.avatars?.map { it.id })
        assertFalse(viewModel.currentState.isLoading)
    }
}
