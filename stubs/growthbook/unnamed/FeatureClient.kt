// Stand-in for the GrowthBook SDK's client parts that the feature repository names (short names as its callers use them): the network client, the features data source and cache, their callbacks, the feature evaluation's result; there is no feature server here, so a fetch fails and only cached features are evaluated (by VariantHolder's feature evaluator).
package unnamed

import android.util.Log
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/** The options that the client hands its features data source; the calls only carry them. */
class g63

/** The network client: GETs a URL and gives the body. No feature server is reachable from here. */
open class d63 {
    open suspend fun get(url: String): String =
        throw IOException("No feature server is reachable: $url")
}

/** An error of the SDK, reported to the client's callback. */
class q53(@JvmField val message: String?, @JvmField val cause: Throwable? = null)

/** The refresh strategy of the features: which endpoint serves them. */
enum class wo2 {
    STALE_WHILE_REVALIDATE
}

/** Parses the features JSON (key to feature) that the server sends and the cache keeps. */
object bl {
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    private val featuresSerializer = MapSerializer(String.serializer(), SerializableGBFeature.serializer())

    /** The features in [featuresJson], as the evaluator reads them, or null when it does not parse (encrypted features are not read here). */
    @JvmStatic
    fun G(featuresJson: String, @Suppress("UNUSED_PARAMETER") encryptionKey: String?): LinkedHashMap<String, Any?>? =
        try {
            LinkedHashMap<String, Any?>(json.decodeFromString(featuresSerializer, featuresJson).mapValues { DirectBootUtils.toJsonSchema(it.value) })
        } catch (e: Exception) {
            ok2.b(e)
            null
        }

    /** The "features" object of a server response, as JSON text. */
    @JvmStatic
    fun featuresOf(body: String): String? =
        (json.parseToJsonElement(body) as? JsonObject)?.get("features")?.toString()
}

/** The SDK's log. */
object ok2 {
    @JvmStatic
    fun b(error: Throwable) {
        Log.w("GrowthBook", error.message ?: error.toString(), error)
    }
}

/** Features cached by cache key: the parsed map and the JSON they came from. */
class xo2(@JvmField val a: Map<String, Any?>?, @JvmField val b: String?) {
    companion object {
        @JvmField
        val store: MutableMap<String, xo2> = ConcurrentHashMap()
    }
}

/** The features data source: the network client [b], the context [c] and the options [d_2]. */
class pd2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d_2: Any?) {
    /** The other class merged under this name (an execution sequencer's task queue): it only holds its kind and flag. */
    constructor(kind: Int, flag: Boolean) : this(kind, flag, null)

    /** The features of a server response body. */
    fun parse(body: String): Pair<LinkedHashMap<String, Any?>, String>? {
        val features = bl.featuresOf(body) ?: return null
        val map = bl.G(features, null) ?: return null
        return map to features
    }
}

/**
 * The features view model: reads and writes the cache under key [d_2] when caching ([a]) is on,
 * and hands fetched features or errors to the repository [b_3] through the data source [c].
 */
class s10 {
    @JvmField var a: Boolean = false
    @JvmField var b_3: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d_2: String? = null

    /** The cached features, or null when there are none or caching is off. */
    fun d(): xo2? = if (a) d_2?.let { xo2.store[it] } else null

    fun save(features: Map<String, Any?>, featuresJson: String) {
        val key = d_2
        if (a && key != null) xo2.store[key] = xo2(features, featuresJson)
    }
}

/** The view model's callbacks: kind 0 takes fetched features (a pair of map and JSON), kind 1 an error. */
class yo2(@JvmField val owner: s10, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val repository = owner.b_3 as FeatureRepository
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val fetched = result as Pair<Map<String, Any?>, String>
                owner.save(fetched.first, fetched.second)
                repository.setFeatures(fetched.first, true)
            }
            1 -> repository.notifyError(result as q53)
            else -> throw IllegalArgumentException("No features callback of kind $kind")
        }
    }
}

/**
 * A fetch's handlers: c0(source, callback) turns a response body into features for the callback;
 * c0(callback, 22) turns a failure into an SDK error for the callback; c0(focusManager, 20) is a
 * text field's done action, which clears the focus.
 */
class c0 private constructor(
    @JvmField val source: pd2?,
    @JvmField val callback: (Any?) -> Unit,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    constructor(source: pd2, callback: yo2) : this(source, callback, 0)

    constructor(callback: yo2, kind: Int) : this(null, callback, kind)

    constructor(focusManager: x97, kind: Int) : this(null, { _: Any? -> focusManager.clearFocus(false) }, kind)

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val features = source!!.parse(result as String)
                if (features != null) callback(features) else callback(q53("Features could not be read"))
            }
            22 -> {
                val error = result as Throwable
                callback(q53(error.message, error))
            }
            20 -> callback(result)
            else -> throw IllegalArgumentException("No fetch handler of kind $kind")
        }
    }
}

/** The refresh: GETs [url] with [client] and hands the body to [onSuccess], or the failure to [onError]. */
class c63(
    private val url: String?,
    private val client: d63,
    private val onError: c0,
    private val onSuccess: c0,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val body = try {
            client.get(checkNotNull(url) { "No features URL" })
        } catch (e: Exception) {
            onError(e)
            return
        }
        onSuccess(body)
    }
}

/** A feature's evaluation: its [value], where it came from ([source]) and whether it is on. */
class v53(@JvmField val value: ConfigValue?, @JvmField val source: String) {
    /** The rule that gave the value ([ruleId]), whether it is on or off, and the experiment and its result, if one decided. */
    @JvmField var ruleId: String? = null
    @JvmField var on: Boolean = isOn
    @JvmField var off: Boolean = !isOn
    @JvmField var experiment: ExperimentSchema? = null
    @JvmField var experimentResult: ExperimentResultSchema? = null

    constructor(ruleId: String?, value: ConfigValue?, on: Boolean, off: Boolean, source: x53, experiment: ExperimentSchema?, experimentResult: ExperimentResultSchema?) :
        this(value, source.name) {
        this.ruleId = ruleId
        this.on = on
        this.off = off
        this.experiment = experiment
        this.experimentResult = experimentResult
    }

    /** The value (b) and its source (e), as the evaluator names them. */
    val b: ConfigValue? get() = value
    val e: x53 get() = x53.valueOf(source)

    /** On unless the value is missing, false, zero or empty. */
    val isOn: Boolean
        get() = when (val v = value) {
            null -> false
            is ConfigBoolean -> v.value
            is ConfigNumber -> v.value.toDouble() != 0.0
            is ConfigString -> v.value.isNotEmpty()
            is ConfigArray -> true
        }

    override fun toString() = "FeatureResult(value=$value, source=$source, on=$isOn)"
}
