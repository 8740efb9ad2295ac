// Stand-in for the Google Mobile Ads SDK's listener of an ad WebView's load: told when the load failed (TaskRunnable2 kind 28: timed out).
package unnamed

fun interface WebViewLoadListener {
    fun onError(error: AdError)
}
