/*
 * A Runnable that picks one fixed action from the selector passed to its constructor and runs it
 * on whatever thread executes it. Most selectors make a single static call into an SDK helper.
 * Selector 5 walks every live ComposeOwnerView and refreshes its layout-bounds setting. Selector
 * 12 does nothing, and any value outside 0 to 14 falls to the default call.
 */
package unnamed;

import android.os.Build;

import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.instrument.anrreport.ANRDetector;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.vungle.ads.internal.AnalyticsClient;

import kotlin.Unit;

public final class SwitchRunnable implements Runnable {

    /**
     * Chooses which branch run executes, and cannot change after construction.
     */
    public final int selector;

    public SwitchRunnable(int selrctor0) {
        this.selector = selrctor0;
    }

    private void doNothing() {

    }

    @Override
    public void run() {
        // Each case returns straight away, so exactly one action runs per call.
        switch (selector) {
            case 0:
                ANRDetector.a();
                return;
            case 1:
                ActivityLifecycleTracker.e();
                return;
            case 2:
                ActivityLifecycleTracker.a();
                return;
            case 3:
                // This case only reads a static field and performs no other work.
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 4:
                AnalyticsClient.a();
                return;
            case 5:
                GrowableArray growableArray = ComposeOwnerView.instances;
                // The shared instances array is locked for the whole walk, so views added or
                // removed on another thread cannot change the items or the size during the loop.
                synchronized (growableArray) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    Object[] array = growableArray.items;
                    int i2 = growableArray.size;
                    // Below API 30 the setting is read here and applied to each view directly. The
                    // view is posted a ViewRunnable of kind 2 only when the value actually
                    // changed, so views whose value stays the same get no work.
                    if (sdkInt < 30) {
                        for (int i3 = 0; i3 < i2; i3++) {
                            ComposeOwnerView ownerView = (ComposeOwnerView) array[i3];
                            boolean showLayoutBounds = ownerView.getShowLayoutBounds();
                            Class<?> cls = ComposeOwnerView.lookupClass;
                            ownerView.setShowLayoutBounds(DebugSettings.isLayoutBoundsEnabled());
                            if (showLayoutBounds != ownerView.getShowLayoutBounds()) {
                                ownerView.post(
                                    new ViewRunnable(
                                        ownerView,
                                        2
                                    )
                                );
                            }
                        }
                    } else {
                        // On API 30 and above nothing is compared here: every registered view is
                        // posted a ViewRunnable of kind 3, which leaves the update to each view's
                        // own thread.
                        for (int i3 = 0; i3 < i2; i3++) {
                            ComposeOwnerView ownerView = (ComposeOwnerView) array[i3];
                            ownerView.post(
                                new ViewRunnable(
                                    ownerView,
                                    3
                                )
                            );
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
            case 6:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.a();
                return;
            case 7:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.b();
                return;
            case 8:
                MetadataIndexer.a();
                return;
            case 9:
                ModelManager.c();
                return;
            case 10:
                ModelManager.b();
                return;
            case 11:
                ModelManager.a();
                return;
            case 12:
                // Selector 12 is a no-op.
                return;
            case 13:
                SuggestedEventsManager.a();
                return;
            case 14:
                com.mbridge.msdk.config.component.common.util.d.d();
                return;
            // Any selector that is not listed, including negative values, ends up here.
            default:
                com.applovin.impl.t7.c();
                return;
        }
    }
}
