// Stand-in for the Facebook SDK: the Conversions API forwarder; nothing is forwarded to a cloud bridge.
package com.facebook.appevents.cloudbridge;

import com.facebook.GraphRequest;

public final class AppEventsConversionsAPITransformerWebRequests {
    private AppEventsConversionsAPITransformerWebRequests() {
    }

    public static void a(GraphRequest request) {
    }
}
