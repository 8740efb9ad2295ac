// Stand-in for the Google Mobile Ads (next-gen) SDK's Open Measurement bridge: calls a method of the measurement
// script in an ad's web view.
package ads_mobile_sdk;

import android.webkit.WebView;

public final class JsBridge {
    public static final JsBridge INSTANCE = new JsBridge();

    private JsBridge() {}

    public void callMethod(WebView webView, String method, Object... args) {
        if (webView == null) {
            return;
        }
        StringBuilder script = new StringBuilder("javascript: if(window.omidBridge!==undefined){omidBridge.").append(method).append("(");
        for (int i = 0; i < args.length; i++) {
            if (i > 0) script.append(",");
            Object arg = args[i];
            if (arg instanceof String) {
                script.append(org.json.JSONObject.quote((String) arg));
            } else {
                script.append(arg);
            }
        }
        script.append(")}");
        webView.evaluateJavascript(script.toString(), null);
    }
}
