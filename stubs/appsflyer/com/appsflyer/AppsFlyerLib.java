// Stand-in for the AppsFlyer SDK: records the customer user ID and the sessions it is asked to log; sends nothing.
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final List<String> loggedSessions = new ArrayList<>();

    private AppsFlyerLib() {}

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setCustomerUserId(String id) {
        AppsFlyerProperties.getInstance().set(AppsFlyerProperties.APP_USER_ID, id);
    }

    public void setCustomerIdAndLogSession(String id, Context context) {
        setCustomerUserId(id);
        synchronized (loggedSessions) {
            loggedSessions.add(id);
        }
    }

    /** The customer user IDs of the sessions logged so far, oldest first. */
    public List<String> getLoggedSessions() {
        synchronized (loggedSessions) {
            return Collections.unmodifiableList(new ArrayList<>(loggedSessions));
        }
    }
}
