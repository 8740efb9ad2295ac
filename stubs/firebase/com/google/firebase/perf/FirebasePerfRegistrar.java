// Stand-in for Firebase Performance Monitoring: FirebasePerfRegistrar, whose component factory hands out the performance service.
package com.google.firebase.perf;

public final class FirebasePerfRegistrar {
    private FirebasePerfRegistrar() {
    }

    public static Object a(Object container) {
        return FirebasePerformance.getInstance();
    }
}
