// Stand-in for the Facebook SDK: the CallbackManager that Factory.create makes; LoginManager keeps the callback registered for it.
package com.facebook.login;

import com.facebook.CallbackManager;

public final class LoginCallbacks implements CallbackManager {
}
