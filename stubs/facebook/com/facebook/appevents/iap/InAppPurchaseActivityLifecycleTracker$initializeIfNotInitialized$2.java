// Stand-in for the Facebook SDK: the in-app purchase tracker's start-up; purchases are not logged as app events.
package com.facebook.appevents.iap;

public final class InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2 {
    private InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2() {
    }

    public static void a() {
    }

    public static void b() {
    }
}
