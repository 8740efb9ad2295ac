// Stand-in for androidx.webkit's adapters over the WebView provider's objects (reply proxy, navigation, page, renderer): each keeps the provider's boundary object it wraps; no WebView provider is present.
package unnamed

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface
import org.chromium.support_lib_boundary.WebViewPageBoundaryInterface
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface

/** The reply proxy a page's script messages are answered through. */
class JsReplyProxyAdapter(@JvmField val boundary: JsReplyProxyBoundaryInterface)

/** A navigation of a WebView. */
class NavigationAdapter {
    @JvmField var boundary: WebViewNavigationBoundaryInterface? = null
}

/** A page of a WebView. */
class PageAdapter(@JvmField val boundary: WebViewPageBoundaryInterface)

/** A WebView's renderer process. */
class RendererAdapter {
    @JvmField var boundary: WebViewRendererBoundaryInterface? = null
}
