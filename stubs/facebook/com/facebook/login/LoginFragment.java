// Stand-in for the Facebook SDK: LoginFragment; logins go through LoginManager, so no fragment hosts a LoginClient.
package com.facebook.login;

import kotlin.jvm.functions.Function1;

public class LoginFragment {
    public static void d(Function1<?, ?> onResult, Object activityResult) {
    }

    public static void e(LoginFragment fragment, LoginClient.Result result) {
    }
}
