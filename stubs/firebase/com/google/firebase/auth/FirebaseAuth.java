// Stand-in for Firebase Auth: FirebaseAuth, a sign-in service kept in memory (users by credential, the current user, state listeners).
package com.google.firebase.auth;

import android.util.Patterns;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    /** Users by "provider:subject" (the email for passwords, the token for Google and Facebook). */
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    /**
     * Held only in memory, so the signed-in user is gone when the process ends; Firebase keeps it
     * across restarts.
     */
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Like the other sign-in methods here, it returns a task that is already complete, where
     * Firebase completes it after a server call.
     */
    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user;
        boolean isNew = false;
        synchronized (this) {
            user = currentUser;
            if (user == null) {
                user = new FirebaseUser(this, newUid());
                isNew = true;
            }
        }
        return signedIn(user, isNew);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        Exception invalid = checkEmail(email);
        if (invalid == null && (password == null || password.length() < 6)) {
            invalid = new FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD", "The given password is invalid.");
        }
        if (invalid != null) {
            return Tasks.forException(invalid);
        }
        FirebaseUser user;
        synchronized (this) {
            String key = "password:" + email;
            if (users.containsKey(key)) {
                return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account."));
            }
            user = new FirebaseUser(this, newUid());
            user.email = email;
            user.providers.add("password");
            users.put(key, user);
            passwords.put(email, password);
        }
        return signedIn(user, true);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Exception invalid = checkEmail(email);
        if (invalid == null && (password == null || password.isEmpty())) {
            invalid = new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid.");
        }
        if (invalid != null) {
            return Tasks.forException(invalid);
        }
        FirebaseUser user;
        synchronized (this) {
            user = users.get("password:" + email);
            if (user == null) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                        "There is no user record corresponding to this identifier."));
            }
            if (!password.equals(passwords.get(email))) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                        "The password is invalid."));
            }
        }
        return signedIn(user, false);
    }

    /**
     * Google and Facebook tokens are not checked with the provider, unlike Firebase: any non-empty
     * token signs in, and each distinct token string is its own user.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if ("password".equals(credential.provider)) {
            return signInWithEmailAndPassword(credential.subject, credential.secret);
        }
        if (credential.subject == null || credential.subject.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed."));
        }
        FirebaseUser user;
        boolean isNew = false;
        synchronized (this) {
            String key = credential.provider + ":" + credential.subject;
            user = users.get(key);
            if (user == null) {
                user = new FirebaseUser(this, newUid());
                user.providers.add(credential.provider);
                users.put(key, user);
                isNew = true;
            }
        }
        return signedIn(user, isNew);
    }

    /** The same custom token always signs in the same user. */
    public Task<AuthResult> signInWithCustomToken(String token) {
        // Any non-empty string is taken; Firebase checks the token's signature.
        if (token == null || token.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN",
                    "The custom token format is incorrect."));
        }
        FirebaseUser user;
        boolean isNew = false;
        synchronized (this) {
            String key = "custom:" + token;
            user = users.get(key);
            if (user == null) {
                user = new FirebaseUser(this, newUid());
                users.put(key, user);
                isNew = true;
            }
        }
        return signedIn(user, isNew);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        Exception invalid = checkEmail(email);
        if (invalid != null) {
            return Tasks.forException(invalid);
        }
        synchronized (this) {
            if (!users.containsKey("password:" + email)) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                        "There is no user record corresponding to this identifier."));
            }
        }
        // No email is sent; only a malformed or unknown address fails.
        return Tasks.forResult(null);
    }

    public void signOut() {
        synchronized (this) {
            if (currentUser == null) {
                return;
            }
            currentUser = null;
        }
        notifyListeners();
    }

    Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        synchronized (this) {
            String key = credential.provider + ":" + credential.subject;
            FirebaseUser owner = users.get(key);
            if (owner != null && owner != user) {
                return Tasks.forException(new FirebaseAuthException("ERROR_CREDENTIAL_ALREADY_IN_USE",
                        "This credential is already associated with a different user account."));
            }
            if (user.providers.contains(credential.provider)) {
                return Tasks.forException(new FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED",
                        "User has already been linked to the given provider."));
            }
            users.put(key, user);
            user.providers.add(credential.provider);
            if ("password".equals(credential.provider)) {
                user.email = credential.subject;
                passwords.put(credential.subject, credential.secret);
            }
        }
        return Tasks.forResult(new AuthResult(user, false));
    }

    private Task<AuthResult> signedIn(FirebaseUser user, boolean isNew) {
        boolean changed;
        synchronized (this) {
            changed = currentUser != user;
            currentUser = user;
        }
        if (changed) {
            notifyListeners();
        }
        return Tasks.forResult(new AuthResult(user, isNew));
    }

    /**
     * Listeners run on the calling thread here; Firebase calls them on the main thread.
     */
    private void notifyListeners() {
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            listener.onAuthStateChanged(this);
        }
    }

    private static Exception checkEmail(String email) {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        return null;
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }
}
