// Stand-in for the Facebook SDK: CustomTabLoginMethodHandler; no browser login is made.
package com.facebook.login;

import android.os.Bundle;

public class CustomTabLoginMethodHandler {
    public static void a(CustomTabLoginMethodHandler handler, LoginClient.Request request, Bundle values) {
    }
}
