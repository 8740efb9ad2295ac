// Stand-in for an ad SDK's holder of its WebView: TaskRunnable2 kind 20 destroys the view it holds.
package unnamed

import android.webkit.WebView

class WebViewOwner(@JvmField val webView: WebView?)
