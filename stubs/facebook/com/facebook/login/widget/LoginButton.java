// Stand-in for the Facebook SDK: LoginButton; the app logs in through LoginManager, so the button has nothing to set up.
package com.facebook.login.widget;

import com.facebook.internal.FetchedAppSettings;

public class LoginButton {
    public static void b(LoginButton button, FetchedAppSettings settings) {
    }

    public static void c(String applicationId, LoginButton button) {
    }
}
