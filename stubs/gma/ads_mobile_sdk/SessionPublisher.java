// Stand-in for the Google Mobile Ads (next-gen) SDK's Open Measurement publisher: the web view an ad session
// reports to, when it was made, and what it was last sent.
package ads_mobile_sdk;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class SessionPublisher {
    public final WeakReference webViewRef;
    public final String sessionId;
    public final long createdAt;
    public int hierarchyState;

    public SessionPublisher(WebView webView, String sessionId, long createdAt) {
        this.webViewRef = new WeakReference<>(webView);
        this.sessionId = sessionId;
        this.createdAt = createdAt;
    }
}
