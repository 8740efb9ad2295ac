package unnamed

import java.lang.reflect.Proxy
import java.time.Instant
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.BackendServer

/**
 * DemandApi, built on the app's client (HttpServiceConfig and ServiceInvocationHandler, put
 * together as ApiModule.createApiService does), against the replacement backend: what one call
 * stores, a later call reads back.
 */
class ApiServerTest {

    private object InstantText : KSerializer<Instant> {
        override val descriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)
        override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeString(value.toString())
        override fun deserialize(decoder: Decoder): Instant = Instant.parse(decoder.decodeString())
    }

    private lateinit var server: BackendServer
    private lateinit var api: DemandApi

    @Before
    fun setUp() {
        server = BackendServer()
        server.start()
        val json = Json {
            ignoreUnknownKeys = true
            serializersModule = SerializersModule { contextual(Instant::class, InstantText) }
        }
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
    fun updatedProfileIsReadBack() = runBlocking {
        val avatars = api.getProfileAvatars()
        val updated = api.updateProfile(UpdateProfileRequest(name = "Ada", avatarId = avatars[1].id))
        assertEquals("Ada", updated.name)

        val profile = api.getProfile()
        assertEquals("Ada", profile.name)
        assertEquals(avatars[1], profile.avatar)
    }

    @Test
    fun favoriteIsListedAndTrailerFetched() = runBlocking {
        val repository = PageRepository(api)
        assertTrue(repository.fetchPagesLimit(null).getOrThrow().isEmpty())

        val status = repository.refreshItem("m3").getOrThrow()
        assertTrue(status.isFavorite)

        val favorites = repository.fetchPagesLimit(null).getOrThrow()
        assertEquals(listOf(MovieId("m3")), favorites.map { it.id })
        assertEquals(151, favorites[0].favoritesCount)
        assertTrue(repository.getDetail("m3").getOrThrow().status.isFavorite)

        assertEquals("tr2", repository.getProfile("m2").getOrThrow().media.id)
        assertFalse(api.getMovieTrailer(MovieIdRequest("m3")).execute().isSuccessful)
    }
}
