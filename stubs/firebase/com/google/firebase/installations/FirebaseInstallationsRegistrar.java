// Stand-in for Firebase Installations: FirebaseInstallationsRegistrar, whose component factory hands out the installations service.
package com.google.firebase.installations;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(Object container) {
        return FirebaseInstallations.getInstance();
    }
}
