/*
 * A Runnable that dispatches on taskId to one of about thirty small jobs, each of which casts
 * target to the type that job expects. A target of the wrong type therefore fails with
 * ClassCastException only when run is called, not when the object is built. Two constructors fix
 * the task id: one always gives 22 and one always gives 23, the message-delivery task, while the
 * general constructor takes any id. Two longer jobs, the pending-count decrement and the emoji
 * typeface load, live in private helpers, and any id that is not listed runs the serial-executor
 * drain loop.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.ActionMode;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.facebook.GraphRequest;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.facebook.appevents.codeless.CodelessMatcher;

import java.nio.MappedByteBuffer;
import java.util.LinkedHashSet;
import java.util.concurrent.RejectedExecutionException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class TaskRunnable implements Runnable {

    public final int taskId;
    /**
     * The object the chosen task acts on; its required type depends on taskId.
     */
    public final Object target;

    // Always runs the event-collector task; the int argument is ignored.
    public TaskRunnable(PlayerEventSource target, int variant) {
        this.taskId = 22;
        this.target = target;
    }

    public TaskRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Decrements the tracker's pending count under its lock and does nothing once the tracker is
     * finished. When the count reaches exactly zero the tracker completes; for example, a count of
     * 1 drops to 0 and complete() runs. Going below zero, for example from 0 to -1, records an
     * IllegalStateException as the failure instead of completing. The inner lock on the same
     * object is re-entrant, so it does not block.
     */
    private void decrementPending() {
        PendingTracker tracker = (PendingTracker) target;
        synchronized (tracker.lock) {
            if (tracker.finished) {
                return;
            }
            tracker.pendingCount--;
            if (tracker.pendingCount <= 0) {
                if (tracker.pendingCount < 0) {
                    IllegalStateException illegalStateException = new IllegalStateException();
                    synchronized (tracker.lock) {
                        tracker.failure = illegalStateException;
                    }
                } else {
                    tracker.complete();
                }
            }
        }
    }

    /**
     * Loads emoji font metadata and reports the result to the loader's callback. It returns early
     * if the callback is already gone. A fetch status other than 0 throws; for example, status 1
     * gives "fetchFonts result is not OK. (1)". That exception, and any failure while building the
     * typeface or reading the metadata, goes to onFailed instead of onLoaded. finishLoading runs
     * after either outcome.
     */
    private void buildEmojiTypeface() {
        EmojiFontLoader loader = (EmojiFontLoader) this.target;
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontFetchResult fontResult = loader.fetchFont();
            int i = fontResult.statusCode;
            if (i == 2) {
                synchronized (loader.lock) {
                }
            }
            if (i != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + i + ")");
            }
            EmojiMetadata metadata;
            try {
                int i2 = TraceHelper.state;
                // This outer trace section is closed in the finally block further down, and each
                // inner section has its own try/finally. The begin and end calls therefore stay
                // paired even when creating the typeface or mapping the font throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.context;
                FontFetchResult[] fonts = new FontFetchResult[]{fontResult};
                TypefaceFactory factory = TypefaceSupport.IMPL;
                Trace.beginSection(TraceHelper.truncateTag("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = factory.createFromFontInfo(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer byteBufferFromFontInfo = FontFiles.mapFont(loader.context, fontResult.source);
                // A missing typeface or a font file that could not be mapped are both treated as
                // one open failure, which is then reported through onFailed.
                if (byteBufferFromFontInfo == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }

                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new EmojiMetadata(typeface, FontFiles.readMetadata(byteBufferFromFontInfo));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock, because it may have been cleared while
            // the font was loading, in which case the result is dropped.
            synchronized (loader.lock) {
                MetadataLoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            loader.finishLoading();
        } catch (Throwable th3) {
            synchronized (loader.lock) {
                MetadataLoaderCallback callback2 = loader.callback;
                if (callback2 != null) {
                    callback2.onFailed(th3);
                }
            }
            loader.finishLoading();
        }
    }

    @Override
    public void run() {
        switch (taskId) {
            // Case 0 simply hands off to the target's own execute method.
            case 0:
                ((DeferredTask) target).execute();
                return;
            case 1:
                SemanticsDelegate semanticsDelegate = (SemanticsDelegate) target;
                // Layout is measured first, so that the semantics check sees up-to-date positions;
                // each step has its own trace section.
                Trace.beginSection("measureAndLayout");
                try {
                    semanticsDelegate.view.measureAndLayout(true);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    semanticsDelegate.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // The flag is cleared only after both steps have finished, which lets a later
                // change schedule a new check.
                semanticsDelegate.checkScheduled = false;
                return;
            case 2:
                ContentCaptureTracker captureTracker = (ContentCaptureTracker) target;
                boolean enabled = captureTracker.isEnabled();
                ComposeOwnerView captureView = captureTracker.view;
                // When content capture is disabled nothing runs, and checkScheduled is left as it
                // was.
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        captureView.measureAndLayout(true);
                        IntHashSet idSet = captureTracker.previousIds;
                        // This scans the previous id set directly through its storage: each long
                        // in metadata holds eight one-byte slot markers, and a byte below 128
                        // marks a filled slot. The element index is word * 8 + byte position; for
                        // example, word 2, byte 3 gives index 19. The word test skips words that
                        // have no filled slot.
                        int[] elements = idSet.elements;
                        long[] jArr = idSet.metadata;
                        int i = jArr.length - 2;
                        if (i >= 0) {
                            int i2 = 0;
                            while (true) {
                                long j = jArr[i2];
                                if ((j & ((~j) << 7) & -9187201950435737472L) != -9187201950435737472L) {
                                    // When i2 is below i this gives 8 slots. On the last word (i2
                                    // == i) it gives 7, and the break after it ends the scan.
                                    int i3 = 8 - ((~(i2 - i)) >>> 31);
                                    for (int i4 = 0; i4 < i3; i4++) {
                                        if ((255 & j) < 128) {
                                            int i5 = (i2 << 3) + i4;
                                            int i6 = elements[i5];
                                            // An id that was present last time but is missing from
                                            // the current nodes gets a VIEW_DISAPPEAR event, and
                                            // the update channel is signalled so that the events
                                            // are sent.
                                            if (!captureTracker.currentNodes().contains(i6)) {
                                                captureTracker.pendingEvents.add(new ContentCaptureEvent(i6, captureTracker.currentTimestamp, ContentCaptureEventType.VIEW_DISAPPEAR, null));
                                                captureTracker.updateChannel.offer(Unit.INSTANCE);
                                            }
                                        }
                                        j >>= 8;
                                    }
                                    if (i3 != 8) {
                                        break;
                                    }
                                }
                                if (i2 == i) {
                                    break;
                                }
                                i2++;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            // Appear events are found by comparing the current semantics root with
                            // the root saved on the previous run.
                            captureTracker.sendAppearEvents(captureView.getSemanticsOwner().getRoot(), captureTracker.previousRoot);
                            Unit unit2 = Unit.INSTANCE;
                        } finally {
                            Trace.endSection();
                        }
                        // The stored nodes and root are replaced only after both the disappear and
                        // the appear passes. The next run then compares against this snapshot, and
                        // changing this order would compare the tree with itself.
                        captureTracker.updateNodes(captureTracker.currentNodes());
                        captureTracker.updateRoot();
                        captureTracker.checkScheduled = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            case 3:
                ActionMode actionMode = ((ActionModeHost) this.target).actionMode;
                // With no action mode active, nothing happens.
                if (actionMode != null) {
                    actionMode.finish();
                    return;
                }
                return;
            case 4:
                AppEventsConversionsAPITransformerWebRequests.a((GraphRequest) this.target);
                return;
            case 5:
                // For each session that has a recorded start time, the time elapsed since then is
                // sent in seconds as a double. For example, a start of 10,000 ms and an
                // elapsedRealtime of 25,500 ms gives time = 15.5.
                for (SessionEntry entry : (LinkedHashSet<SessionEntry>) ((EventTracker2) this.target).sessions) {
                    ValueRef startTime = entry.startTime;
                    Long l = (Long) startTime.value;
                    if (l != null) {
                        long longValue = l;
                        TimeSpanCompanion companion = TimeSpan.COMPANION;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        double m2 = TimeSpan.toDouble(TimeSpan.toTimeSpan(elapsedRealtime - longValue, TimeSpanUnit.MILLISECONDS), TimeSpanUnit.SECONDS);
                        ((AnalyticsLogger) entry.tracker.logger).track("foreground_session_duration", null, MapsKt.mapOf(new Pair("time", Double.valueOf(m2))));
                        // The start time is cleared after it is reported, so the same session is
                        // not counted twice until a new start is recorded.
                        startTime.value = null;
                    }
                }
                return;
            case 6:
                AppLovinFullscreenActivity.d((AppLovinFullscreenActivity) this.target);
                return;
            case 7:
                AppLovinNativeAdImpl.e((AppLovinNativeAdImpl) target);
                return;
            case 8:
                decrementPending();
                return;
            case 9:
                AudioBecomingNoisyManager dataHolder = (AudioBecomingNoisyManager) this.target;
                ((Context) dataHolder.context).unregisterReceiver((AudioNoisyReceiver) dataHolder.receiver);
                return;
            case 10:
                AudioNoisyReceiver noisyReceiver = (AudioNoisyReceiver) this.target;
                // The playback update runs only while the controller is active; otherwise the
                // noisy-audio broadcast is ignored.
                if (noisyReceiver.controller.active) {
                    noisyReceiver.callback.player.updatePlayback(3, false);
                }
                return;
            case 11:
                ((ScheduledAction) this.target).perform();
                return;
            case 12:
                ThreadBoundHandler threadHandler = (ThreadBoundHandler) this.target;
                // The event is dispatched only when run is called on the handler's own thread; on
                // any other thread this is a no-op.
                if (Thread.currentThread() == threadHandler.thread) {
                    threadHandler.dispatch(-1, new EventTask(12));
                    return;
                }
                return;
            case 13:
                CodelessMatcher.a((CodelessMatcher) this.target);
                return;
            case 14:
                OneShotRunner runner = (OneShotRunner) this.target;
                Runnable pendingRunnable = runner.pending;
                // The pending runnable is cleared only after it returns, so if it throws, it stays
                // set and a later run will call it again.
                if (pendingRunnable != null) {
                    pendingRunnable.run();
                    runner.pending = null;
                    return;
                }
                return;
            case 15:
                SelectionTask.execute((SelectionTask) this.target);
                return;
            case 16:
                ((SelectorCallbackImpl) ((SignInController) this.target).getCallback()).onError(new SelectorError("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", 3));
                return;
            case 17:
                PlaybackMonitor monitor = (PlaybackMonitor) this.target;
                // Once 300000 ms, which is five minutes, have built up, a refresh is requested on
                // the owner's target and the counter starts again from zero. Below that threshold
                // nothing changes.
                if (monitor.elapsedMillis >= 300000) {
                    ((PlaybackTarget) monitor.owner.target).refreshRequested = true;
                    monitor.elapsedMillis = 0;
                    return;
                }
                return;
            case 18:
                ((ActivatableComponent) this.target).setActive(false);
                return;
            case 19:
                ((RefreshableComponent) this.target).refresh();
                return;
            case 20:
                ((ComponentHost) this.target).component.update();
                return;
            case 21:
                PlaybackEngine engine = (PlaybackEngine) target;
                ThreadStateHolder state = engine.sessionState;
                Context context = engine.context;
                String str = ArrayMathUtil.TAG;
                int sessionId = AudioServices.audioManager(context).generateAudioSessionId();
                // A generated id of -1 is stored as 0.
                if (sessionId == -1) {
                    sessionId = 0;
                }
                Looper myLooper = Looper.myLooper();
                Object value;
                // The current value is read from the copy that belongs to the calling thread's
                // looper. A caller on neither the playback looper nor the app looper fails
                // checkState.
                if (myLooper == ((HandlerWrapper) state.playbackHandler).handler.getLooper()) {
                    value = state.playbackValue;
                } else {
                    StateChecks.checkState(myLooper == ((HandlerWrapper) state.appHandler).handler.getLooper());
                    value = state.appValue;
                }
                // Nothing is updated or sent when the id has not changed.
                if (((Integer) value).intValue() != sessionId) {
                    Integer integer = Integer.valueOf(sessionId);
                    state.appValue = integer;
                    ValueUpdateTask task = new ValueUpdateTask(state, integer, 0);
                    HandlerWrapper handlerWrapper = (HandlerWrapper) state.playbackHandler;
                    // The playback-side copy is updated through a posted task, and only while that
                    // handler's thread is alive, so nothing is posted to a thread that has ended.
                    if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
                        handlerWrapper.post(task);
                    }
                    // The new session id is also sent as two messages, one with type 1 and one
                    // with type 2, both using 10 as the second argument.
                    engine.sendMessage(1, 10, sessionId);
                    engine.sendMessage(2, 10, sessionId);
                    return;
                }
                return;
            case 22:
                EventCollector collector = ((PlayerEventSource) this.target).collector;
                collector.sendEvent(collector.currentEventTime(), 1034, new EventTask(18));
                return;
            case 23:
                // Delivers a queued message to its target on this thread.
                PendingMessage pendingMessage = (PendingMessage) this.target;
                try {
                    if (false) {
                        throw (PlaybackFailure) null;
                    }
                    synchronized (pendingMessage) {
                    }
                    try {
                        pendingMessage.target.handleMessage(pendingMessage.type, pendingMessage.payload);
                        return;
                    } finally {
                        // The message is marked as processed in the finally block, so a waiting
                        // sender is released even when handleMessage throws.
                        pendingMessage.markProcessed(true);
                    }
                } catch (PlaybackFailure failure) {
                    FailureHandlers.logErrorWithThrowable("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", failure);
                    FailureHandlers.report(failure);
                    return;
                }
            case 24:
                buildEmojiTypeface();
                return;
            case 25:
                ((Dispatchable) target).dispatch();
                return;
            case 26:
                ((CounterHolder) target).value++;
                return;
            case 27:
                CallbackTask callbackTask = (CallbackTask) target;
                // The callback runs inside a trace section. If it throws, the section is still
                // ended, any failure from ending it is attached to the original error as a
                // suppressed exception, and the original error is then rethrown.
                ScopedTrace.begin("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback");
                try {
                    callbackTask.run();
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                    throw e;
                }
                Trace.endSection();
                return;
            case 28:
                TrafficInfoTask trafficTask = (TrafficInfoTask) target;
                try {
                    trafficTask.logger.delegate.logTrafficInfo(trafficTask.logger.requestId, trafficTask.buildInfo());
                    return;
                } catch (RuntimeException e5) {
                    Log.i("kz3", "Error while trying to log CronetTrafficInfo: ", e5);
                    return;
                }
            // Every task id that has no case of its own, 29 and above or negative, drains a serial
            // executor. If the executor is already running it returns at once, so only one drain
            // loop is active at a time.
            default:
                SerialExecutor serialExecutor = (SerialExecutor) target;
                Runnable runnable;
                synchronized (serialExecutor.queue) {
                    if (serialExecutor.running) {
                        return;
                    }
                    runnable = (Runnable) serialExecutor.queue.pollFirst();
                    // The running flag is set under the queue lock in the same step as the poll,
                    // so it becomes false exactly when the queue is found empty. For example, with
                    // queue [A, B], A runs, then B is polled and runs, then the next poll returns
                    // null and running becomes false.
                    serialExecutor.running = runnable != null;
                }
                while (runnable != null) {
                    try {
                        runnable.run();
                    } catch (Throwable e) {
                        // If a task throws, the running flag is reset and a fresh drain task is
                        // submitted, so the tasks still in the queue keep running before the error
                        // is rethrown. If the executor rejects the drain task, that is ignored.
                        synchronized (serialExecutor.queue) {
                            serialExecutor.running = false;
                            try { serialExecutor.executor.execute(serialExecutor.drainTask); } catch (RejectedExecutionException e4) { }
                        }
                        throw e;
                    }
                    synchronized (serialExecutor.queue) {
                        runnable = (Runnable) serialExecutor.queue.pollFirst();
                        serialExecutor.running = runnable != null;
                    }
                }
                return;
        }
    }

    public TaskRunnable(PlayerEventSource target, PendingMessage target1) {
        taskId = 23;
        this.target = target1;
    }

}
