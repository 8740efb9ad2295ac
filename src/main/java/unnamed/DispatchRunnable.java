/*
 * Packs many small deferred actions into one Runnable type. The constructor stores an integer kind
 * and two untyped arguments. When run executes, it switches on kind, casts arg0 and arg1 to the
 * types that branch expects, and performs one action, mostly by forwarding to an object held in
 * the arguments. No state is kept between runs beyond the three final fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.IntentFilter;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.StrictMode;
import android.os.Trace;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.strictmode.Violation;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.facebook.appevents.aam.MetadataViewObserver;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.login.widget.LoginButton;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Preconditions;
import com.vungle.ads.internal.persistence.FilePreferences;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

// Runs one of several deferred actions, selected by kind.
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run; 29, any value above 28 and any negative value all take the
     * default branch.
     */
    public final int kind;
    /**
     * The type and role of arg0 and arg1 depend on kind; a mismatch only shows up as a
     * ClassCastException when run executes.
     */
    public final Object arg0;
    public final Object arg1;

    public DispatchRunnable(int kind, Object arg0, Object arg1) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Applies the task's priority, and its StrictMode policy if it has one, to the current
            // thread before running the wrapped runnable; neither setting is restored afterwards.
            case 0: {
                PriorityTask task = (PriorityTask) arg0;
                Runnable runnable = (Runnable) arg1;
                android.os.Process.setThreadPriority(task.priority);
                StrictMode.ThreadPolicy policy = task.policy;
                // A null policy leaves the thread's existing StrictMode policy in place.
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                break;
            }
            case 1: {
                UriLoader loader = (UriLoader) arg0;
                Uri uri = (Uri) arg1;
                // pending is cleared before fetch is called, so it already reads false while the
                // fetch runs.
                loader.pending = false;
                loader.fetch(uri);
                break;
            }
            case 2: {
                TypedHolder holder = (TypedHolder) arg0;
                Notification notification = (Notification) arg1;
                ((HostHolder) holder.second).listeners.add(notification);
                break;
            }
            case 3: {
                Callable callable = (Callable) arg0;
                CompleterImpl completer = (CompleterImpl) ((AnalyticsEventBridge) arg1).target;
                // Completes the bridge's target with the callable's value, or with its exception
                // if call throws; only Exception is caught, so an Error escapes run.
                try {
                    completer.setValue(callable.call());
                } catch (Exception ex) {
                    completer.setError(ex);
                }
                break;
            }
            case 4: {
                PrefsHolder holder = (PrefsHolder) arg0;
                Context context = (Context) arg1;
                // Opens the named preferences file in private mode (0) only once: an existing
                // prefs value or a null context leaves the holder unchanged.
                if (holder.prefs == null && context != null) {
                    holder.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                break;
            }
            case 5: {
                Player player = (Player) arg0;
                PlayerUpdate update = (PlayerUpdate) arg1;
                // Each update acknowledges delta pending operations; the state is applied only
                // when the count reaches zero, so earlier updates just record a position.
                player.pendingOps -= update.delta;
                int windowIndex = -1;
                boolean hasPeriodChange = false;
                // This value is Long.MIN_VALUE + 1 and stays as positionMs unless a discontinuity
                // below replaces it.
                long positionMs = -9223372036854775807L;
                // A position from any update in the batch is kept and flagged, so the last update
                // with a position decides pendingPosition.
                if (update.hasPosition) {
                    player.pendingPosition = update.position;
                    player.pendingFlag = true;
                }
                if (player.pendingOps == 0) {
                    MediaTimeline newTimeline = ((PlaybackSnapshot) update.state).timeline;
                    // When a non-empty timeline becomes empty, the current index resets to -1 and
                    // the position to 0.
                    if (!player.playbackState.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.currentIndex = -1;
                        player.currentPositionMs = 0;
                    }
                    if (!newTimeline.isEmpty()) {
                        TimelineImpl timeline = (TimelineImpl) newTimeline;
                        List windows = Arrays.asList(timeline.windows);
                        // Needs exactly one window per playlist item, otherwise checkArgument
                        // throws IllegalArgumentException; each item then gets the window at its
                        // own index.
                        Preconditions.checkArgument(windows.size() == player.playlist.size());
                        for (int i = 0; i < windows.size(); i++) {
                            PlaylistItem item = (PlaylistItem) player.playlist.get(i);
                            MediaTimeline itemTimeline = (MediaTimeline) windows.get(i);
                            item.timeline = itemTimeline;
                        }
                    }
                    if (player.pendingFlag) {
                        // False only when both the old and the new timeline are empty.
                        boolean timelineChanged =
                                !((PlaybackSnapshot) update.state).timeline.isEmpty()
                                        || !player.playbackState.timeline.isEmpty();
                        // True when the period id changes or the new position differs from the
                        // position requested earlier.
                        boolean positionDiscontinuity =
                                !((PlaybackSnapshot) update.state).periodId.equals(player.playbackState.periodId)
                                        || ((PlaybackSnapshot) update.state).positionMs
                                                != player.playbackState.requestedPositionMs;
                        // A period change needs both conditions; e.g. two empty timelines leave
                        // hasPeriodChange false, windowIndex -1 and positionMs unset.
                        if (!timelineChanged || !positionDiscontinuity) {
                            hasPeriodChange = false;
                        } else {
                            hasPeriodChange = true;
                            windowIndex = player.getCurrentWindowIndex();
                            // For a non-ad period in a non-empty timeline, the period is looked up
                            // into the reused player.period and its offset in the window is added;
                            // e.g. position 5000 plus offset 2000 gives 7000.
                            if (!newTimeline.isEmpty() && !((PlaybackSnapshot) update.state).periodId.isAd()) {
                                PlaybackSnapshot state = (PlaybackSnapshot) update.state;
                                Object periodUid = state.periodId.uid;
                                TimelinePeriod period = player.period;
                                newTimeline.getPeriodByUid(periodUid, period);
                                positionMs = state.positionMs + period.positionInWindowUs;
                            } else {
                                positionMs = ((PlaybackSnapshot) update.state).positionMs;
                            }
                        }
                    }
                    // The flag is cleared before updateState, so the next batch starts without a
                    // carried-over position.
                    player.pendingFlag = false;
                    player.updateState(
                            (PlaybackSnapshot) update.state,
                            1,
                            hasPeriodChange,
                            player.pendingPosition,
                            positionMs,
                            windowIndex,
                            false);
                }
                break;
            }
            case 6: {
                // Hands the preferences object and the map to the static helper a of
                // FilePreferences.
                FilePreferences.a((FilePreferences) arg0, (HashMap) arg1);
                break;
            }
            case 7: {
                String message = (String) arg0;
                Violation violation = (Violation) arg1;
                // Logs the violation with the message appended and then throws it, so this kind
                // always ends run with that exception.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".concat(message), violation);
                throw violation;
            }
            case 8: {
                ((CancellableContinuation) arg0).resumeUndispatched((CoroutineDispatcher) arg1, Unit.INSTANCE);
                break;
            }
            case 9: {
                Registry registry = (Registry) arg0;
                Request request = (Request) arg1;
                AnalyticsEventBridge bridge = registry.bridge;
                Uri uri = request.uri;
                Store store = (Store) bridge.target;
                // Finds the cache entry for the request's URI in the store behind the registry's
                // bridge; when there is no entry, nothing happens.
                UriCacheEntry entry = (UriCacheEntry) store.cache.entries.get(uri);
                if (entry != null) {
                    UriCacheEntry.complete(entry, uri, true);
                }
                break;
            }
            case 10: {
                Loader loader = (Loader) arg0;
                TaskCompletionSource tcs = (TaskCompletionSource) arg1;
                // Same pattern as kind 3, but the result or the exception goes to a
                // TaskCompletionSource.
                try {
                    Object result = loader.load();
                    tcs.setResult(result);
                } catch (Exception ex) {
                    tcs.setException(ex);
                }
                break;
            }
            case 11: {
                String tag = (String) arg0;
                SafeRunnable runnable = (SafeRunnable) arg1;
                StringBuilder message = new StringBuilder();
                message.append(tag);
                message.append(" running callback");
                // The trace section is named after the tag; e.g. tag "net" gives "net running
                // callback".
                ScopedTrace.begin(message.toString());
                try {
                    runnable.run();
                } catch (Throwable throwable) {
                    // On failure the section is still ended; if ending it also throws, that error
                    // is added as suppressed and the callback's own throwable is rethrown.
                    try {
                        Trace.endSection();
                    } catch (Throwable other) {
                        throwable.addSuppressed(other);
                    }
                    throw throwable;
                }
                Trace.endSection();
                break;
            }
            case 12: {
                Connection connection = (Connection) arg0;
                RedirectTarget redirectTarget = (RedirectTarget) arg1;
                CallbackDispatcher listener = connection.listener;
                String param = connection.name;
                // getClass works as a null check, so a null listener throws before anything is
                // queued.
                listener.getClass();
                // The listener runs a redirect notice for the target and connection name under the
                // label onRedirectReceived.
                listener.execute(new RedirectRunnable(listener, redirectTarget, param, 8), "onRedirectReceived");
                break;
            }
            case 13: {
                Connection connection = (Connection) arg0;
                CallbackAdapter adapter = (CallbackAdapter) arg1;
                String tag = "read";
                // Queues a kind-2 SafeRunnable for the connection and adapter under the tag
                // "read".
                SafeRunnable runnable = new SafeRunnable(connection, adapter, 2);
                connection.execute(tag, runnable);
                break;
            }
            case 14: {
                JobService scheduler = (JobInfoSchedulerService) arg0;
                JobParameters params = (JobParameters) arg1;
                int unused = JobInfoSchedulerService.a;
                // Reports the job as finished and passes false, so the system does not reschedule
                // it.
                scheduler.jobFinished(params, false);
                break;
            }
            case 15: {
                // Kinds 15 to 19, 27 and 28 only forward both arguments to static helpers of the
                // library classes named, in the order each helper takes them.
                LoginButton.b((LoginButton) arg0, (FetchedAppSettings) arg1);
                break;
            }
            case 16: {
                LoginButton.c((String) arg0, (LoginButton) arg1);
                break;
            }
            case 17: {
                MaxFullscreenAdImpl.p((MaxFullscreenAdImpl) arg0, (Long) arg1);
                break;
            }
            case 18: {
                MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b) arg0, (MaxAd) arg1);
                break;
            }
            case 19: {
                MaxFullscreenAdImpl.b.e((MaxFullscreenAdImpl.b) arg0, (com.applovin.impl.g3) arg1);
                break;
            }
            case 20: {
                Session session = (Session) arg0;
                SuspendableSource source = (SuspendableSource) arg1;
                // Opens the source with the session's options and flag 0 and stores what it
                // returns in session.result.
                session.result.set(session.open(source, session.options, 0));
                break;
            }
            case 21: {
                MetricsReporter wrapper = (MetricsReporter) arg0;
                TrackChangeEvent event = (TrackChangeEvent) arg1;
                // Kinds 21 to 25 pass one media-metrics event to the matching report method of the
                // wrapped reporter.
                wrapper.reporter.reportTrackChangeEvent(event);
                break;
            }
            case 22: {
                MetricsReporter wrapper = (MetricsReporter) arg0;
                NetworkEvent event = (NetworkEvent) arg1;
                wrapper.reporter.reportNetworkEvent(event);
                break;
            }
            case 23: {
                MetricsReporter wrapper = (MetricsReporter) arg0;
                PlaybackErrorEvent event = (PlaybackErrorEvent) arg1;
                wrapper.reporter.reportPlaybackErrorEvent(event);
                break;
            }
            case 24: {
                MetricsReporter wrapper = (MetricsReporter) arg0;
                PlaybackMetrics event = (PlaybackMetrics) arg1;
                wrapper.reporter.reportPlaybackMetrics(event);
                break;
            }
            case 25: {
                MetricsReporter wrapper = (MetricsReporter) arg0;
                PlaybackStateEvent event = (PlaybackStateEvent) arg1;
                wrapper.reporter.reportPlaybackStateEvent(event);
                break;
            }
            case 26: {
                ((EventConsumer) arg0).accept((Event) arg1);
                break;
            }
            case 27: {
                MediationServiceImpl.b.a((MediationServiceImpl.b) arg0, (MaxAd) arg1);
                break;
            }
            case 28: {
                MetadataViewObserver.a((View) arg0, (MetadataViewObserver) arg1);
                break;
            }
            case 29:
            default: {
                // Registers a new receiver tied to owner for connectivity-change broadcasts on the
                // given context; with an unexpected kind, the casts here fail if the arguments
                // have other types.
                ReceiverOwner owner = (ReceiverOwner) arg0;
                Context context = (Context) arg1;
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                ConnectivityReceiver receiver = new ConnectivityReceiver(owner, 2);
                context.registerReceiver(receiver, filter);
                break;
            }
        }
    }
}
