// Stand-in for the Facebook SDK: LoginManager, a sign-in service that grants the asked permissions and reports a new token to the registered callback.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public class LoginManager {
    private static LoginManager instance;

    /** The login callback registered for each callback manager. */
    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new WeakHashMap<>();

    /** One Facebook user per process: later logins refresh its token. */
    private final String userId = String.valueOf(100000000000000L + (UUID.randomUUID().getMostSignificantBits() & 0xFFFFFFFFFFFL));

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public synchronized void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public void logIn(Activity activity, CallbackManager callbackManager, Collection<String> permissions) {
        logInWithReadPermissions(activity, callbackManager, permissions);
    }

    /**
     * Nothing is shown to the user and Facebook is never contacted: each asked permission is
     * granted, a token is made locally, and success is posted straight to the registered callback,
     * never onCancel or onError.
     */
    public void logInWithReadPermissions(Activity activity, CallbackManager callbackManager, Collection<String> permissions) {
        Set<String> granted = new LinkedHashSet<>();
        if (permissions != null) {
            granted.addAll(permissions);
        }
        granted.add("public_profile");
        AccessToken token = new AccessToken("EAA" + UUID.randomUUID().toString().replace("-", ""), userId, granted,
                new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60)));
        AccessToken.setCurrentAccessToken(token);
        FacebookCallback<LoginResult> callback;
        synchronized (this) {
            callback = callbacks.get(callbackManager);
        }
        if (callback != null) {
            LoginResult result = new LoginResult(token, granted);
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result));
        }
    }
}
