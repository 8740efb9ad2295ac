// Stand-ins for Crashlytics' and Remote Config's internals that CallableTask runs: the stored config file, the crash marker's files and sessions, the namespaces of configs, and the settings request (a plain HTTP GET).
package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.NavigableSet
import java.util.TreeSet
import org.json.JSONException
import org.json.JSONObject

/** A config container kept as JSON in the app's private file fileName. */
class JsonFileStore(@JvmField val context: Context, @JvmField val fileName: String)

/** Reads a stored config container: its JSON object's entries, by key. */
object JsonRecordParser {
    @JvmStatic fun parse(json: JSONObject): Map<String, Any?> {
        val record = LinkedHashMap<String, Any?>()
        for (key in json.keys()) record[key] = json.get(key)
        return record
    }
}

/** Crashlytics' files: the directory its markers and sessions are kept in. */
class CrashFileStore(@JvmField val directory: File)

/** The sessions Crashlytics has open: one directory each under sessionsDir, newest (highest id) first. */
class CrashSessionStore(@JvmField val sessionsDir: File) {
    fun getOpenSessionIds(): NavigableSet<String> {
        val ids = TreeSet<String>(Comparator.reverseOrder())
        sessionsDir.listFiles()?.filter { it.isDirectory }?.forEach { ids.add(it.name) }
        return ids
    }
}

class CrashSessionRepository(@JvmField val store: Any?)

/** Whether crash data may be collected. */
class DataCollectionFlag(@Volatile @JvmField var enabled: Boolean) {
    fun isEnabled(): Boolean = enabled
}

class CrashReportingHost(@JvmField val controller: CrashController)

/** Remote Config's configs, one per namespace, made on first use. */
class ConfigNamespaceRegistry {
    private val configs = HashMap<String, NamespaceConfig>()

    @Synchronized fun forNamespace(namespace: String): NamespaceConfig = configs.getOrPut(namespace) { NamespaceConfig(namespace) }
}

/** The config values of one namespace. */
class NamespaceConfig(@JvmField val namespace: String) {
    @JvmField val values: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
}

/** A settings fetch as its task holds it. */
class SettingsFetchTask(@JvmField val fetchContext: Any?)

/** What a settings fetch needs: the settings service (spiCall) and the request. */
class SettingsFetchContext(@JvmField val spiCall: Any?, @JvmField val request: Any?)

/** What the app tells the settings service about itself. */
class SettingsRequest(
    @JvmField val googleAppId: String,
    @JvmField val installationId: String,
    @JvmField val instanceId: String,
    @JvmField val displayVersion: String,
    @JvmField val buildVersion: String,
    @JvmField val source: Int,
)

/** A GET request to url with query parameters and headers. */
class SettingsHttpRequest(@JvmField val url: String, @JvmField val queryParams: Map<String, String>) {
    private val headers = LinkedHashMap<String, String>()

    fun header(name: String, value: String): SettingsHttpRequest {
        headers[name] = value
        return this
    }

    @Throws(java.io.IOException::class)
    fun execute(): SettingsHttpResponse {
        val query = queryParams.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
        val connection = URL(if (query.isEmpty()) url else "$url?$query").openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            for ((name, value) in headers) connection.setRequestProperty(name, value)
            val code = connection.responseCode
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            return SettingsHttpResponse(code, stream?.bufferedReader()?.use { it.readText() } ?: "")
        } finally {
            connection.disconnect()
        }
    }
}

class SettingsHttpResponse(@JvmField val code: Int, @JvmField val body: String)

/** The settings service at url: the request's query and headers, and the settings JSON of a successful answer. */
class SettingsSpi(@JvmField val url: String) {
    fun handleResponse(response: SettingsHttpResponse): JSONObject? {
        if (response.code !in 200..203) {
            Log.e("FirebaseCrashlytics", "Settings request failed; (status: ${response.code}) from $url")
            return null
        }
        return try {
            JSONObject(response.body)
        } catch (e: JSONException) {
            Log.w("FirebaseCrashlytics", "Failed to parse settings JSON from $url", e)
            null
        }
    }

    companion object {
        @JvmStatic fun buildQueryParams(request: SettingsRequest): HashMap<String, String> {
            val params = HashMap<String, String>()
            params["build_version"] = request.buildVersion
            params["display_version"] = request.displayVersion
            params["source"] = request.source.toString()
            if (request.instanceId.isNotEmpty()) params["instance"] = request.instanceId
            return params
        }

        @JvmStatic fun applyHeaders(httpRequest: SettingsHttpRequest, request: SettingsRequest) {
            httpRequest.header("X-CRASHLYTICS-GOOGLE-APP-ID", request.googleAppId)
            httpRequest.header("X-CRASHLYTICS-INSTALLATION-ID", request.installationId)
            httpRequest.header("Accept", "application/json")
        }
    }
}
