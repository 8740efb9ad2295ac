/*
 * Sets up a remote feature-config client once and answers feature queries from it. initialize gets
 * or creates a device id in the DataStore and puts it, with the SplitTest keys and an optional id,
 * into defaultAttributes. It then suspends until ConfigInitCallback resumes with the
 * FeatureRepository that becomes config. isEnabled and collectFeatureData read that config, so
 * they only give real results after initialize has succeeded.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonPrimitive

class RemoteConfigRepository(
    private val localDataSource: DataStore<Preferences>,
    appInfo: InitParams,
    private val featureFlagSource: DebugFlagStore,
    private val storage: AnalyticsLogger,
    private val initParams: InitParams,
    private val logger: FlexibleWrapper
) {

    /**
     * Null until initialize succeeds; once set, later initialize calls return success at once, so
     * attributes and debug flags are read only the first time.
     */
    var config: FeatureRepository? = null

    val deviceIdEntry = stringPreferencesKey("device_id")
    /**
     * Attributes handed to the client's context; initialize adds device_id, known_split_tests and,
     * when an id is given, id, overwriting any earlier value under those keys.
     */
    val defaultAttributes: LinkedHashMap<String, ConfigValue> = linkedMapOf<String, ConfigValue>(
        "platform" to ConfigString("android"),
        "app_version" to ConfigString("6.14.1")
    )

    /**
     * Returns the stored id if there is one; otherwise generates one, saves it under deviceIdEntry
     * and returns it, so later calls get the same id back.
     */
    suspend fun loadOrCreateDeviceId(): String {
        val saved: String? = try {
            localDataSource.data.first()[deviceIdEntry]
        } catch (e: Throwable) {
            // A failed or cancelled read is passed on to the caller, so the stored value is never
            // overwritten.
            throw e
        }
        if (saved != null) return saved
        val newId: String = HashUtil.generateId()
        localDataSource.edit { preferences ->
            preferences[deviceIdEntry] = newId
        }
        return newId
    }

    // Evaluates every "split_" feature and returns the ones with a primitive value
    fun collectFeatureData(): ArrayList<FeatureEntry> {
        // Throws IllegalStateException if initialize has not set config yet.
        val repository = checkNotNull(config)
        val splitFeatures = repository.config.cache.filterKeys { it.startsWith("split_") }
        val result: ArrayList<FeatureEntry> = ArrayList<FeatureEntry>()
        for (key in splitFeatures.keys) {
            val evaluation = repository.evaluate(key)
            val value = evaluation.value
            // Null values and types other than string, boolean or number, such as ConfigArray, are
            // dropped without being logged.
            val entry: FeatureEntry? = if (value != null) {
                val primitive: JsonPrimitive? = when (value) {
                    is ConfigString -> JsonPrimitive(value.value)
                    is ConfigBoolean -> JsonPrimitive(value.value)
                    is ConfigNumber -> JsonPrimitive(value.value)
                    else -> null
                }
                if (primitive != null) {
                    logger.logEvent(
                        "RemoteConfigRepository",
                        "Feature Data: key - ${key}, source - ${evaluation.source}, value - ${primitive}"
                    )
                    FeatureEntry(key, primitive)
                } else null
            } else null
            if (entry != null) result.add(entry)
        }
        return result
    }

    fun isEnabled(splitTest: SplitTest): Boolean {
        // Anything but a true isOn counts as off, including a null config before initialize.
        return this.config?.evaluate(splitTest.key)?.isOn == true
    }

    /**
     * Any exception thrown inside, such as a failed DataStore read, comes back as a failed Result
     * instead of being thrown to the caller.
     */
    suspend fun initialize(id: String?): Result<Unit> = runCatching {
        if (this.config != null) {
            return@runCatching
        }
        (logger.delegate as LogSink).debug("RemoteConfigRepository", "init")
        val deviceId = loadOrCreateDeviceId()
        defaultAttributes["device_id"] = ConfigString(deviceId)
        defaultAttributes["known_split_tests"] = ConfigArray(
            SplitTest.entries.map { splitTest -> ConfigString(splitTest.key) }
        )
        if (id != null) {
            defaultAttributes["id"] = ConfigString(id)
        }
        // A failed lookup yields null rather than failing initialize.
        val debugFlags = featureFlagSource.getDebugFlags().getOrNull()
        // Suspends until the client reports back through the callback
        this.config = suspendCancellableCoroutine { continuation ->
            val settings = RemoteConfigSettings()
            settings.networkClient = ConfigNetworkClient()
            settings.forcedVariations = HashMap<String, Any>()
            settings.enabled = true
            settings.active = true
            val context = ConfigContext(
                settings.enabled,
                defaultAttributes,
                settings.forcedVariations as HashMap<String, Any>,
                { _, _ -> }
            )
            // The callback holds the continuation; initialize stays suspended until it is resumed,
            // or until the calling coroutine is cancelled.
            FeatureClientBuilder(
                settings,
                context,
                ConfigInitCallback(this@RemoteConfigRepository, debugFlags, continuation)
            )
        }
    }
}
