// Stand-in for androidx.webkit's lazy holder of the WebView provider's factory (WebkitProvider.INSTANCE): the glue's factory.
package unnamed

class WebkitProvider private constructor() {
    companion object {
        @JvmField
        val INSTANCE: WebViewProviderFactory = WebViewGlue.factory
    }
}
