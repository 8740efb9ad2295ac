// Stand-in for Firebase Sessions: FirebaseSessions, one session per process start, named by a random id.
package com.google.firebase.sessions;

import java.util.UUID;

public final class FirebaseSessions {
    private static FirebaseSessions instance;

    private final String sessionId = UUID.randomUUID().toString().replace("-", "");

    private FirebaseSessions() {
    }

    public static synchronized FirebaseSessions getInstance() {
        if (instance == null) {
            instance = new FirebaseSessions();
        }
        return instance;
    }

    public String getSessionId() {
        return sessionId;
    }
}
