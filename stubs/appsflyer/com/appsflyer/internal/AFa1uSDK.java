// Stand-in for the AppsFlyer SDK's internal referrer receiver: keeps the referrer that an install broadcast carries.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

import com.appsflyer.AppsFlyerProperties;

public class AFa1uSDK {
    public static void c(AFa1uSDK receiver, Context context, Intent intent) {
        String referrer = intent == null ? null : intent.getStringExtra("referrer");
        if (referrer != null) {
            AppsFlyerProperties.getInstance().set("referrer", referrer);
        }
    }
}
