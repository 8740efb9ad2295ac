// Stand-in for Firebase Sessions' remote settings fetch as the merged coroutine (AnalyticsTaskCoroutine kind 22) calls
// it: the fetcher is the settings URL it reads; the success and failure callbacks are suspend lambdas that the
// decompiled code invokes with its own continuation.
package unnamed

import java.net.URL

class SettingsFetcher(@JvmField val url: URL) {
    companion object {
        @JvmStatic
        fun urlOf(fetcher: SettingsFetcher): URL = fetcher.url
    }
}

/** onFailure: a suspend (String) -> Unit, called as (message, continuation). */
typealias ErrorCallback = Function2<Any?, Any?, Any?>

/** onSuccess: a suspend (JSONObject) -> Unit, called as (json, continuation). */
typealias JsonCallback = Function2<Any?, Any?, Any?>
