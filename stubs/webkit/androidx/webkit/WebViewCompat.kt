// Stand-in for androidx.webkit (start-up): the configuration, the result and its callback.
package androidx.webkit

import java.util.concurrent.Executor

object WebViewCompat {
    fun interface WebViewStartUpCallback {
        fun onSuccess(result: WebViewStartUpResult)
    }
}

interface WebViewStartUpResult {
    fun getTotalTimeInUiThreadMillis(): Long?
    fun getMaxTimePerTaskInUiThreadMillis(): Long?
    fun getUiThreadBlockingStartUpLocations(): List<BlockingStartUpLocation>?
    fun getNonUiThreadBlockingStartUpLocations(): List<BlockingStartUpLocation>?
}

class BlockingStartUpLocation(private val stack: Throwable) {
    val stackInformation: String get() = stack.stackTraceToString()
}

class WebViewStartUpConfig(
    val backgroundExecutor: Executor,
    private val runUiThreadTasks: Boolean,
    val profilesToLoadDuringStartup: Set<String>
) {
    fun shouldRunUiThreadStartUpTasks(): Boolean = runUiThreadTasks
}
