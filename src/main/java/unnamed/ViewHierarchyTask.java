/*
 * Background task that turns a JSON object into a string and pushes it to ad sessions' WebViews by
 * calling setNativeViewHierarchy through JsBridge. Mode 0 always serializes and sends at most once
 * per publisher; any other mode sends only when the JSON differs from the one last stored in the
 * shared HierarchyState, and may resend. Only sessions whose id is in sessionIds and whose
 * publisher was created no later than the task's timestamp are targeted.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

import ads_mobile_sdk.AdSession;
import ads_mobile_sdk.HierarchyState;
import ads_mobile_sdk.JsBridge;
import ads_mobile_sdk.JsonPublishTask;
import ads_mobile_sdk.JsonUtils;
import ads_mobile_sdk.SessionPublisher;
import ads_mobile_sdk.SessionRegistry;

public final class ViewHierarchyTask extends JsonPublishTask {
    public final int mode;

    public ViewHierarchyTask(HierarchyState obj, HashSet hashSet, JSONObject jSONObject, long j, int mode) {
        super(obj, hashSet, jSONObject, j);
        this.mode = mode;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        String jSONObject;
        switch (this.mode) {
            case 0:
                String jSONObject2 = this.json.toString();
                jSONObject = jSONObject2;
                break;
            default:
                // Stores the new JSON as lastJson before returning, so an identical later snapshot
                // yields null and is skipped in onPostExecute.
                if (!JsonUtils.isEqual(this.json, ((HierarchyState) this.stateHolder).lastJson)) {
                    ((HierarchyState) this.stateHolder).lastJson = this.json;
                    jSONObject = this.json.toString();
                    break;
                }
                jSONObject = null;
                break;
        }
        return jSONObject;
    }

    @Override
    public final void onPostExecute(String str) {
        switch (this.mode) {
            case 0:
                SessionRegistry registry = SessionRegistry.instance;
                if (registry != null) {
                    // Iterates an unmodifiable view of the registry's sessions; with no registry
                    // nothing is sent, though the superclass hook still runs.
                    for (Iterator iterator = Collections.unmodifiableCollection(registry.sessions).iterator(); iterator.hasNext();) {
                        AdSession session = (AdSession) iterator.next();
                        if (this.sessionIds.contains(session.id)) {
                            SessionPublisher publisher = session.publisher;
                            // hierarchyState 3 marks a publisher already served by mode 0, so a
                            // second mode-0 task skips it.
                            if (timestamp >= publisher.createdAt && publisher.hierarchyState != 3) {
                                publisher.hierarchyState = 3;
                                JsBridge.INSTANCE.callMethod((WebView) publisher.webViewRef.get(), "setNativeViewHierarchy", str, publisher.sessionId);
                            }
                        }
                    }
                }
                super.onPostExecute(str);
                return;
            default:
                if (!TextUtils.isEmpty(str)) {
                    SessionRegistry registry2 = SessionRegistry.instance;
                    if (registry2 != null) {
                        for (Iterator iterator2 = Collections.unmodifiableCollection(registry2.sessions).iterator(); iterator2.hasNext();) {
                            AdSession session2 = (AdSession) iterator2.next();
                            if (this.sessionIds.contains(session2.id)) {
                                SessionPublisher publisher2 = session2.publisher;
                                if (timestamp >= publisher2.createdAt) {
                                    // Any mode other than 0 sets state 2 and sends on every
                                    // changed snapshot, with no once-only check.
                                    publisher2.hierarchyState = 2;
                                    JsBridge.INSTANCE.callMethod((WebView) publisher2.webViewRef.get(), "setNativeViewHierarchy", str, publisher2.sessionId);
                                }
                            }
                        }
                    }
                }
                super.onPostExecute(str);
                return;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                // Bridges the untyped callback to the String overload; both modes cast and
                // delegate the same way.
                onPostExecute((String) obj);
                return;
            default:
                onPostExecute((String) obj);
                return;
        }
    }
}
