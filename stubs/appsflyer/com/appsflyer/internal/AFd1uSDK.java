// Stand-in for the AppsFlyer SDK's internal exception manager: records the errors it is given.
package com.appsflyer.internal;

import java.util.ArrayList;
import java.util.List;

public class AFd1uSDK {
    private final List<String> reports = new ArrayList<>();

    public static void a(AFd1uSDK manager, Throwable throwable, String message) {
        synchronized (manager.reports) {
            manager.reports.add(message + ": " + throwable);
        }
    }
}
