/*
 * Handles three push notification events. Incoming delivery ids are checked against a shared cache
 * of recent ids so repeats can be dropped. A delivered push is stored as a pending entry, then
 * queued as WorkManager work named by its delivery id, or run on a background coroutine when no
 * WorkManager is available. An opened push publishes an Opened metric and then routes the deep
 * link: first to a host app activity, then to another app that handles it, then to the host's
 * launch screen.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import io.customer.messagingpush.activity.NotificationClickReceiverActivity;
import io.customer.messagingpush.processor.PushDeliveryMetricsWorker;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/** PushMessageHandler, Handles incoming push notifications by processing their payloads, performing deduplication, and tracking delivery metrics. */
public final class PushMessageHandler implements PushProcessor {

    public final RegistryLogger config;
    public final LogProvider handoffLogger;
    public final DeliveryTrackingScheduler workScheduler;
    public final PendingDeliveryStore pendingStore;

    public PushMessageHandler(RegistryLogger config, MetricsCaptor captor, LogProvider handoffLogger, DeliveryTrackingScheduler workScheduler, PendingDeliveryStore pendingStore) {
        this.config = config;
        this.handoffLogger = handoffLogger;
        this.workScheduler = workScheduler;
        this.pendingStore = pendingStore;
    }

    /**
     * Ensures that a new message is not a duplicate by keeping track of recently processed deliveryIDs.
     *
     * @param deliveryID The unique identifier associated with the message used for deduplication.
     * @return `true` if the message is a duplicate, `false` if the message is new.
     */
    @Override
    public final synchronized boolean checkAndRecordDelivery(String deliveryID) { // checks if message is duplicate message if so - ignored.
        // A blank id is reported as a duplicate, so messages without a usable id are always
        // ignored.
        if (StringsKt.isBlank(deliveryID)) {
            config.logger.debug("Received message with empty deliveryId", "Push");
            return true;
        }

        PushProcessor.Companion.getClass();
        // The cache is a static deque shared by all handlers, with the newest ids at the front.
        LinkedBlockingDeque queue = DeliveryIdCache.recentIds;

        if (queue.contains(deliveryID)) {
            config.logger.debug("Received duplicate message with deliveryId: " + deliveryID, "Push");
            return true;
        }

        // Holds at most ten ids. With ten stored, the oldest id at the tail is evicted before the
        // new one goes to the front, so an eleventh distinct id drops the first one seen.
        if (queue.size() >= 10) {
            queue.removeLast();
        }

        queue.addFirst(deliveryID);
        config.logger.debug("Received new message with deliveryId: " + deliveryID, "Push");
        return false;
    }

    @Override
    public final void handleOpenedPush(NotificationClickReceiverActivity activity, PushPayload payload) { // handles opened push to forward the receiver activity
        config.logger.debug("Tracking push message opened with payload: " + payload, "Push");
        // The open is published before any navigation, so it is recorded even when no activity
        // handles the link.
        CacheKeyHolder.instance.trackingComponent().eventBus.publish(new MetricEvent(DeliveryMetric.Opened, payload.deliveryId, payload.deliveryToken));

        LogSink handoffLog = handoffLogger.logger; // provide handoff logger logsink

        // builds intent and navigation for the received push request
        final PushClickBehavior pushClickBehavior = PushClickBehavior.ACTIVITY_PREVENT_RESTART;

        config.logger.debug("Handling push notification deep link with payload: " + payload + " - pushClickBehavior: " + pushClickBehavior, "Push");
        String link = payload.deepLink;

        Intent internalIntent = null;
        // A null or whitespace-only link counts as absent. Both link lookups are skipped and only
        // the launch intent is tried.
        String validLink = (link == null || StringsKt.isBlank(link)) ? null : link;

        if (validLink != null) {
            Uri linkUri = Uri.parse(validLink);
            Intent intent = new Intent("android.intent.action.VIEW", linkUri);
            String packageName = activity.getPackageName();
            // Pinning the intent to the host package lets it resolve only against the host app's
            // own activities.
            intent.setPackage(packageName);

            PackageManager packageManager = activity.getPackageManager();
            packageManager.getClass();

            if (intent.resolveActivity(packageManager) != null) {
                internalIntent = intent;
            }
            if (internalIntent == null) {
                handoffLog.info("No supporting activity found in host app for link received in push notification " + validLink, null);
            }
        }

        Intent externalIntent = null;
        // Tried only when the host cannot handle the link. This intent has no package, so any
        // installed app may match.
        if (internalIntent == null && validLink != null) {
            Uri linkUri = Uri.parse(validLink);
            Intent intent = new Intent("android.intent.action.VIEW", linkUri);

            PackageManager packageManager = activity.getPackageManager();
            packageManager.getClass();
            List<ResolveInfo> availableActivities;

            // API 33 and above takes the flags through ResolveFlags, and older releases take the
            // int flag.
            if (Build.VERSION.SDK_INT >= 33) {
                availableActivities = packageManager.queryIntentActivities(intent, ResolveFlags.defaultOnly());
            } else {
                availableActivities =
                        packageManager.queryIntentActivities(intent, 65536); // 65536 -> PackageManager.MATCH_DEFAULT_ONLY
            }
            availableActivities.getClass();

            // When apps match, the intent is pinned to the package of the first result.
            if (!availableActivities.isEmpty()) {
                String firstPkg =
                        ((ResolveInfo) CollectionsKt.first(availableActivities)).activityInfo.packageName;
                intent.setPackage(firstPkg);
            }
            if (intent.resolveActivity(packageManager) != null) {
                externalIntent = intent;
            }
            if (externalIntent == null) {
                handoffLog.info("No supporting application found for link received in push notification: " + validLink, null);
            }
        }

        // The external app gets the bare view intent, without the payload extra or the flags that
        // launchWithPayload adds.
        if (externalIntent != null) {
            config.logger.debug("Deep link handled by external app", "Push");
            activity.startActivity(externalIntent);
            return;
        }

        PackageManager packageManager = activity.getPackageManager();
        String activityPackageName = activity.getPackageName();
        // Used only when no host activity resolved the link. If it is also null, nothing is
        // started.
        Intent launchIntent = packageManager.getLaunchIntentForPackage(activityPackageName);

        if (internalIntent != null) {
            config.logger.debug("Deep link handled by internal host app navigation", "Push");
            launchWithPayload(activity, internalIntent, payload);
            return;
        }

        if (launchIntent != null) {
            config.logger.debug("Deep link handled by opening default host app", "Push");
            launchWithPayload(activity, launchIntent, payload);
            return;
        }

        config.logger.debug("Deep link was not handled", "Push");
    }

    /**
     * setFlags replaces any flags already on the intent. SINGLE_TOP lets an instance already at
     * the top of the task receive it instead of a new one being created.
     */
    public final void launchWithPayload(NotificationClickReceiverActivity activity, Intent intent, PushPayload payload) { // launch payload with required flags
        intent.putExtra("CIO_NotificationPayloadExtras", payload);
        final PushClickBehavior pushClickBehavior = PushClickBehavior.ACTIVITY_PREVENT_RESTART;
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        activity.startActivity(intent);
    }

    @Override
    public final void trackDeliveredPush(String deliveryId, String deliveryToken) { // push tracking and scheduling
        config.logger.debug("Tracking push message delivered with deliveryId: " + deliveryId, "Push");

        config.logger.info("appended pending entry key=" + deliveryId, "CIO-Push-Handoff");

        SnapshotEntry token = new SnapshotEntry(deliveryId, deliveryToken);
        pendingStore.add(token);

        LinkedHashMap map = new LinkedHashMap();
        map.put("delivery-id", deliveryId);
        map.put("delivery-token", deliveryToken);

        Data plainMap = new Data(map);
        Data.verifyInputData(plainMap);
        WorkRequestBuilder createWorkRequest = new WorkRequestBuilder(PushDeliveryMetricsWorker.class);
        Object defaultNetworkRequest = NetworkRequestSpec.DEFAULT;
        LinkedHashSet emptyTagSet = new LinkedHashSet();
        NetworkRequestSpec networkRequest = new NetworkRequestSpec(null);
        Set tagSet = CollectionsKt.toSet(emptyTagSet);

        WorkConstraints constraints = new WorkConstraints(networkRequest, 2, false, false, false, false, -1L, -1L, tagSet);

        WorkSpecRecord workSpec = (WorkSpecRecord) createWorkRequest.request;
        workSpec.constraints = constraints;
        workSpec.input = plainMap;
        Set tagsSet = (Set) createWorkRequest.tags;
        String tagOne = "cio-requests";
        // Both tags go into the builder's tag set, so the work can be found or cancelled by either
        // tag.
        tagsSet.add(tagOne);

        String tagTwo = "cio-push-delivery";
        tagsSet.add(tagTwo);

        OneTimeWorkRequest built = createWorkRequest.build();
        LogSink logger = AndroidComponent.of(CacheKeyHolder.instance).logger;
        DeliveryTrackingScheduler scheduler = workScheduler;
        // If workManagerSource yields null, the fallback below runs instead.
        WorkManager workManager = scheduler.workManagerSource.get();

        if (workManager != null) {
            List oneReq = kotlin.collections.CollectionsKt.listOf(built);
            // The work chain is unique and named by the delivery id.
            new UniqueWorkChain(workManager, deliveryId, oneReq).enqueue();
            logger.info("enqueued WM key=" + deliveryId, "CIO-Push-Handoff");
            return;
        }

        logger.info("WM unavailable, async-tracker fallback key=" + deliveryId, "CIO-Push-Handoff");
        AsyncDeliveryTracker fallbackTracker = scheduler.asyncTracker;

        CacheKeyHolder.instance.ensureReady();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();

        // without WorkManager the delivery is tracked asynchronously
        CoroutineScope dispatchScope = DirectBootUtils.ensureDispatcher(DispatcherRegistry.background);
        // The tracker receives the token and id and runs on the background dispatcher's scope.
        BlockingUtils.launch(dispatchScope, null, null, new EntryPoint(fallbackTracker, deliveryToken, deliveryId, null, 10), 3);
    }
}
