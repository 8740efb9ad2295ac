// Stand-in for Firebase Installations: FirebaseInstallations, an id for this install and its auth token, each made once per process.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseInstallations {
    private static FirebaseInstallations instance;

    private final String id = "f" + UUID.randomUUID().toString().replace("-", "").substring(0, 21);
    private final String authToken = UUID.randomUUID().toString();

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations();
        }
        return instance;
    }

    public Task<String> getId() {
        return Tasks.forResult(id);
    }

    /** The install's auth token. */
    public Task<InstallationTokenResult> getToken() {
        return Tasks.forResult(new InstallationTokenResult(authToken));
    }
}
