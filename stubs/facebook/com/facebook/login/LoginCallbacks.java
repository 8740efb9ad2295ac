// Stand-in for the Facebook SDK: the CallbackManager that Factory.create makes, keeping the login callback.
package com.facebook.login;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

public final class LoginCallbacks implements CallbackManager {
    FacebookCallback<LoginResult> loginCallback;
}
