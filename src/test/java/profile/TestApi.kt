package profile

import android.os.Looper
import java.lang.reflect.Proxy
import java.time.Duration
import java.time.Instant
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
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.BackendServer
import server.Catalog
import unnamed.DefaultConverterFactory
import unnamed.DemandApi
import unnamed.ErrorInterceptor
import unnamed.HttpServiceConfig
import unnamed.PlatformDefaults
import unnamed.ServiceInvocationHandler

/** DemandApi on the app's client against the running replacement backend (as ApiServerTest builds it). */
object TestApi {
    private object InstantText : KSerializer<Instant> {
        override val descriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)
        override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeString(value.toString())
        override fun deserialize(decoder: Decoder): Instant = Instant.parse(decoder.decodeString())
    }

    fun create(): DemandApi {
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
        return Proxy.newProxyInstance(DemandApi::class.java.classLoader, arrayOf(DemandApi::class.java),
            ServiceInvocationHandler(config)) as DemandApi
    }
}

/** The backend replacement for one test: started before it, shut down after it, with [api] on it. */
class TestBackend : org.junit.rules.ExternalResource() {
    private val server = BackendServer()
    lateinit var api: DemandApi
        private set

    override fun before() {
        server.start()
        api = TestApi.create()
    }

    override fun after() = server.shutdown()

    /** Sets the backend catalog's [field] (movies, actors, packages, ...) to [value]; gives back the value it had. */
    fun swapCatalog(field: String, value: Any): Any {
        val slot = Catalog::class.java.getDeclaredField(field).apply { isAccessible = true }
        return slot.get(server.state.catalog).also { slot.set(server.state.catalog, value) }
    }

    /** The backend stops: every later call to it fails. */
    fun stop() = server.shutdown()
}

/** Runs the main looper (where the view models' coroutines resume) until [done] holds. */
fun <T> awaitState(read: () -> T, done: (T) -> Boolean): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val value = read()
        if (done(value)) return value
        check(System.currentTimeMillis() < deadline) { "state never settled: $value" }
        Thread.sleep(20)
    }
}
