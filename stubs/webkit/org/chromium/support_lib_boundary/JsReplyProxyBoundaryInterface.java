// Stand-in for androidx.webkit's boundary interface JsReplyProxyBoundaryInterface (the WebView provider side, reached through BoundaryInterfaces.castTo); no WebView provider is present.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface {
}
