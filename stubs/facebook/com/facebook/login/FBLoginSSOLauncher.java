// Stand-in for the Facebook SDK: FBLoginSSOLauncher; no single-sign-on activity is launched, so no result comes back to it.
package com.facebook.login;

public class FBLoginSSOLauncher {
    public static void a(FBLoginSSOLauncher launcher, Object activityResult) {
    }
}
