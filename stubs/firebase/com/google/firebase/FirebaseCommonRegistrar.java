// Stand-in for Firebase common: FirebaseCommonRegistrar, making an installer name safe for a user-agent entry.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(String installerPackageName) {
        return installerPackageName.replace(' ', '_').replace('/', '_');
    }
}
