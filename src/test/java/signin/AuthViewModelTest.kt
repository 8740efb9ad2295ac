package signin

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import authcontract.AuthAction
import buildconfig.BuildConfigProvider
import com.briroto.video.auth.ui.google.GoogleLoginViewModel
import googlelogin.GoogleLoginManager
import usecase.JoinUseCase
import usecase.StoredFlags
import kotlinx.coroutines.tasks.await
import com.briroto.video.auth.ui.AuthViewModel
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.BackendServer
import tracking.AuthTracker
import android.app.Activity
import unnamed.ActivityHolder
import unnamed.AnalyticsLogger
import unnamed.AuthRepository
import unnamed.AuthStatus
import unnamed.DefaultConverterFactory
import unnamed.DemandApi
import unnamed.ErrorInterceptor
import unnamed.FlexibleWrapper
import unnamed.HttpServiceConfig
import unnamed.Logger3
import unnamed.PlatformDefaults
import unnamed.ServiceInvocationHandler
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AuthViewModelTest {

    private val server = BackendServer().also { it.start() }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        scope.cancel()
        server.shutdown()
    }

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

    @Test
    fun guestJoinSignsInAndLinksTheUserOnTheBackend() {
        FirebaseAuth.getInstance().signOut()
        val api = api()
        val repository = AuthRepository(api, FlexibleWrapper(Logger3(), false, null, 0), scope)
        val viewModel = AuthViewModel(SavedStateHandle(mapOf("auth_type" to "JOIN")), BuildConfigProvider(),
            repository, AuthTracker(AnalyticsLogger()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AuthStatus.UNAUTHORIZED, repository.authState.value)
        assertTrue(!runBlocking { api.getProfile() }.isLinked)

        viewModel.onAction(AuthAction.Continue)
        val deadline = System.currentTimeMillis() + 10_000
        while (!(repository.authState.value == AuthStatus.AUTHORIZED && runBlocking { api.getProfile() }.isLinked) &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(AuthStatus.AUTHORIZED, repository.authState.value)
        assertTrue(runBlocking { api.getProfile() }.isLinked)
    }

    @Test
    fun googleSignInLinksTheGuestToItsGoogleAccount() {
        FirebaseAuth.getInstance().signOut()
        val api = api()
        val repository = AuthRepository(api, FlexibleWrapper(Logger3(), false, null, 0), scope)
        runBlocking { repository.joinAsGuest().getOrThrow() }
        val holder = ActivityHolder()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(holder)
        Robolectric.buildActivity(Activity::class.java).setup()

        val preferences = StoredFlags(RuntimeEnvironment.getApplication().getSharedPreferences("google-test", 0))
        GoogleLoginViewModel(GoogleLoginManager(holder, repository), JoinUseCase(preferences), repository)
        val auth = FirebaseAuth.getInstance()
        fun provider() = runBlocking { auth.currentUser!!.getIdToken(true).await().claims["sign_in_provider"] }
        val deadline = System.currentTimeMillis() + 10_000
        while (provider() == "anonymous" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("google.com", provider())
        assertEquals(null, runBlocking { repository.loadPendingUser() })
    }
}
