// Stand-in for the Facebook SDK: LoginClient, its request and result; logins go through LoginManager, which makes no LoginClient.
package com.facebook.login;

public class LoginClient {
    public interface OnCompletedListener {
        void onCompleted(Result result);
    }

    public static class Request {
    }

    public static class Result {
    }
}
