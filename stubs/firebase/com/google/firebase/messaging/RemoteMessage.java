// Stand-in for Firebase Cloud Messaging's RemoteMessage: a message as the messaging service gets it, read from the
// intent's extras (the message id, the sender, and the message's own data keys).
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle extras;
    private Map<String, String> data;

    public RemoteMessage(Bundle extras) {
        this.extras = extras != null ? extras : new Bundle();
    }

    public String getMessageId() {
        return extras.getString("google.message_id");
    }

    public String getFrom() {
        return extras.getString("from");
    }

    /** The message's own keys: those Firebase does not set itself (google.*, gcm.*, from, collapse_key). */
    public synchronized Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new LinkedHashMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (!(value instanceof String) || key.startsWith("google.") || key.startsWith("gcm.")
                        || key.equals("from") || key.equals("collapse_key") || key.equals("message_type")) {
                    continue;
                }
                map.put(key, (String) value);
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }
}
