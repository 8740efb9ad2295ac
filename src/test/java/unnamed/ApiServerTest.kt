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
 * The app's API client (ServiceInvocationHandler over HttpServiceConfig, set up as
 * ApiModule.createApiService does) against the replacement backend: what one call stores, a
 * later call reads back.
 */
class ApiServerTest {

    /** Members as DemandApi declares them. */
    interface Calls {
        @Endpoint("demand-profile-update")
        suspend fun updateProfile(@Payload updateProfileRequest: UpdateProfileRequest): ProfileData

        @Endpoint("demand-profile-get")
        suspend fun getProfile(): ProfileData

        @Endpoint("demand-movie-favorite")
        suspend fun favoriteMovie(@Payload movieIdRequest: MovieIdRequest): kotlinx.serialization.json.JsonObject

        @Endpoint("demand-profile-favorites-get")
        suspend fun getProfileFavorites(): List<ProfileFavorite>

        @Endpoint("demand-movie-trailer-get")
        fun getMovieTrailer(@Payload movieIdRequest: MovieIdRequest): mq0<MovieTrailer>
    }

    private object InstantText : KSerializer<Instant> {
        override val descriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)
        override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeString(value.toString())
        override fun deserialize(decoder: Decoder): Instant = Instant.parse(decoder.decodeString())
    }

    private lateinit var server: BackendServer
    private lateinit var api: Calls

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
        val config = HttpServiceConfig(OkHttpClient(), url, converters, adapters, PlatformDefaults.callbackExecutor)
        api = Proxy.newProxyInstance(Calls::class.java.classLoader, arrayOf(Calls::class.java), ServiceInvocationHandler(config)) as Calls
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun updatedProfileIsReadBack() = runBlocking {
        val updated = api.updateProfile(UpdateProfileRequest(name = "Ada", avatarId = "av2"))
        assertEquals("Ada", updated.name)

        val profile = api.getProfile()
        assertEquals("Ada", profile.name)
        assertEquals("av2", profile.avatar?.id)
    }

    @Test
    fun favoriteIsListedAndTrailerFetched() = runBlocking {
        assertTrue(api.getProfileFavorites().isEmpty())
        api.favoriteMovie(MovieIdRequest("m3"))

        val favorites = api.getProfileFavorites()
        assertEquals(listOf(MovieId("m3")), favorites.map { it.id })
        assertEquals(151, favorites[0].favoritesCount)

        val trailer = api.getMovieTrailer(MovieIdRequest("m2")).execute()
        assertTrue(trailer.isSuccessful)
        assertEquals("tr2", trailer.body()!!.media.id)
        assertFalse(api.getMovieTrailer(MovieIdRequest("m3")).execute().isSuccessful)
    }
}
