// Stand-in for the AppsFlyer SDK's internal queued task.
package com.appsflyer.internal;

public abstract class AFi1aSDK implements Runnable {
}
