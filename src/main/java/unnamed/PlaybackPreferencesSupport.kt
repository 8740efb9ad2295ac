package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** Reads the JSON the app stores in its preferences. */
class JsonConverter(private val json: Json = Json { ignoreUnknownKeys = true }) {
    fun <T> fromJson(text: String, deserializer: DeserializationStrategy<T>): T = json.decodeFromString(deserializer, text)
}

/** The scope of the app's work that outlives every screen. */
typealias ApplicationScope = CoroutineScope

/** The stored preferences, read by key. */
interface LoaderDelegate {
    fun getDebugFlag(key: DebugFlagKey): Flow<String?>
}

/** The player's audio language, by its code. */
enum class AudioLanguage(val code: String) {
    DEFAULT("en"),
}
