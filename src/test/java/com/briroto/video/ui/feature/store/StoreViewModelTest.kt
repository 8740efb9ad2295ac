package com.briroto.video.ui.feature.store

import A0.ActivityLauncher
import E3.PurchaseRepository
import J7.AnalyticsRepository
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import purchase.TrackFirstPurchaseEventUseCase
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.BackendServer
import unnamed.ActivityHolder
import unnamed.AnalyticsLogger
import unnamed.DefaultConverterFactory
import unnamed.DemandApi
import unnamed.ErrorInterceptor
import unnamed.HttpServiceConfig
import unnamed.PlatformDefaults
import unnamed.ServiceInvocationHandler
import usecase.JoinUseCase
import usecase.StoredFlags

/** The coin store against the replacement backend, through the app's API client. */
@RunWith(RobolectricTestRunner::class)
class StoreViewModelTest {

    private lateinit var server: BackendServer
    private lateinit var api: DemandApi

    @Before
    fun setUp() {
        server = BackendServer()
        server.start()
        val json = Json { ignoreUnknownKeys = true }
        val url = System.getProperty(BackendServer.BASE_URL_PROPERTY)!!.toHttpUrl()
        val platform = PlatformDefaults.platform
        val converters = listOf(DefaultConverterFactory(0), DefaultConverterFactory(1),
            json.asConverterFactory("application/json".toMediaType())) + platform.converterFactories()
        val adapters = platform.callAdapterFactories(PlatformDefaults.callbackExecutor)
        val client = OkHttpClient.Builder().addInterceptor(ErrorInterceptor()).build()
        val config = HttpServiceConfig(client, url, converters, adapters, PlatformDefaults.callbackExecutor)
        api = Proxy.newProxyInstance(DemandApi::class.java.classLoader, arrayOf(DemandApi::class.java),
            ServiceInvocationHandler(config)) as DemandApi
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun storeLoadsPackagesAndBalanceFromBackend() {
        val context = RuntimeEnvironment.getApplication()
        val flags = StoredFlags(context.getSharedPreferences("store_test", Context.MODE_PRIVATE))
        val marketing = ActivityLauncher(api)
        val screens = mutableListOf<Any?>()
        val logger = AnalyticsLogger(listOf(unnamed.AnalyticsSink { _, props -> screens.add(props) }))
        val purchases = PurchaseRepository(api)
        val viewModel = StoreViewModel(purchases, JoinUseCase(flags), marketing, AnalyticsRepository(logger),
            ActivityHolder(), TrackFirstPurchaseEventUseCase(flags, marketing))
        assertEquals(unnamed.LoadingState.LOADING, viewModel.state.loading)

        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.coinsPackages == null && viewModel.state.error == null &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = viewModel.state
        assertNull(state.loading)
        assertNull(state.error)
        assertEquals(listOf("coins_100", "coins_300", "coins_1000"), state.coinsPackages!!.packages.map { it.sku })
        assertEquals(20, state.balance)
        assertTrue(screens.isNotEmpty())
    }
}
