// Stand-in for Firebase Sessions: FirebaseSessionsRegistrar, whose component factories (a, b) both hand out the one sessions service.
package com.google.firebase.sessions;

public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    public static Object a(Object container) {
        return FirebaseSessions.getInstance();
    }

    public static Object b(Object container) {
        return FirebaseSessions.getInstance();
    }
}
