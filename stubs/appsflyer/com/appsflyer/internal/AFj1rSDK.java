// Stand-in for the AppsFlyer SDK's internal task queue: runs a task, then what waits on it.
package com.appsflyer.internal;

public class AFj1rSDK {
    public static void d(AFj1rSDK queue, AFi1aSDK task, Runnable then) {
        synchronized (queue) {
            task.run();
        }
        then.run();
    }
}
