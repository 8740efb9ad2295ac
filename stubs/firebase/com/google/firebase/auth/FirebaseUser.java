// Stand-in for Firebase Auth: FirebaseUser, a signed-in user with its uid, linked providers and id token.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    final Set<String> providers = new LinkedHashSet<>();
    String email;
    private String idToken;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** A user that no sign-in provider is linked to yet (signed in anonymously). */
    public boolean isAnonymous() {
        return providers.isEmpty();
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return auth.link(this, credential);
    }

    /** The id token stays the same until a refresh is forced. */
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (idToken == null || forceRefresh) {
            idToken = uid + "." + UUID.randomUUID();
        }
        Map<String, Object> claims = new HashMap<>();
        claims.put("user_id", uid);
        claims.put("sign_in_provider", providers.isEmpty() ? "anonymous" : providers.iterator().next());
        return Tasks.forResult(new GetTokenResult(idToken, claims));
    }
}
