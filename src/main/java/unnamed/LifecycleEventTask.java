/*
 * Handles a lifecycle event for a monitor: mode 0 handles a resume and any other mode a pause, and
 * both first log the stored event time. A pause posts a PauseTask on the monitor's handler with a
 * 2000 ms delay and records it in the pause scheduler. A later resume removes that pending task
 * and clears the stored paused flag and the pending-reset mark. It may also restart the session
 * timer and records engagement if measurement is enabled, so the 2000 ms window decides whether a
 * short pause is ever acted on.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

/**
 * Handles an activity resume (mode 0) or pause (any other mode) event at the given time.
 */
public final class LifecycleEventTask implements Runnable {
    public final int mode;
    public final long time;
    public final LifecycleMonitor owner;

    /**
     * Both constructor branches do the same thing. A null owner throws a NullPointerException
     * before the owner field is assigned, and the mode is not checked here because only run()
     * interprets it.
     */
    public LifecycleEventTask(LifecycleMonitor owner, long time, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.time = time;
                Objects.requireNonNull(owner);
                this.owner = owner;
                return;
            default:
                this.time = time;
                Objects.requireNonNull(owner);
                this.owner = owner;
                return;
        }
    }

    @Override
    public final void run() {
        int mode = this.mode;
        LifecycleMonitor monitor = this.owner;
        switch (mode) {
            case 0:
                SessionTimer sessionTimer = monitor.sessionTimer;
                monitor.checkState();
                monitor.checkInitialized();
                MeasurementHost services = (MeasurementHost) monitor.services;
                MeasurementLog logger = services.logger;
                MeasurementHost.checkLogger(logger);
                logger.debug.log(this.time, "Activity resumed, time");
                FeatureConfig config = services.config;
                long resumeTime = this.time;
                boolean shouldReset;
                // When this feature is enabled, the session restarts if reset is forced or the
                // monitor has a pending reset. When it is disabled, the session restarts if reset
                // is forced or the stored paused flag is set.
                if (config.isFeatureEnabled(null, Features.RESUME_RESET)) {
                    shouldReset = config.isSessionResetForced() || monitor.pendingReset;
                } else if (config.isSessionResetForced()) {
                    shouldReset = true;
                } else {
                    MeasurementPrefs resumeStore = services.store;
                    MeasurementHost.checkStore(resumeStore);
                    shouldReset = resumeStore.pausedFlag.get();
                }
                // The timeout task is cancelled first, then both start and last time are set to
                // the resume time; for example, a resume at 10000 gives startTime = lastTime =
                // 10000.
                if (shouldReset) {
                    ((LifecycleMonitor) sessionTimer.monitor).checkState();
                    ((TimeoutTask) sessionTimer.timeoutTask).cancel();
                    sessionTimer.startTime = resumeTime;
                    sessionTimer.lastTime = resumeTime;
                }
                PauseScheduler pauseScheduler = monitor.pauseScheduler;
                LifecycleMonitor schedulerMonitor = (LifecycleMonitor) pauseScheduler.monitor;
                schedulerMonitor.checkState();
                PauseTask pendingTask = (PauseTask) pauseScheduler.pendingTask;
                // Removing the delayed pause task is what lets a pause followed within 2000 ms by
                // this resume never run its task. The null check covers a resume with no earlier
                // pause.
                if (pendingTask != null) {
                    schedulerMonitor.handler.removeCallbacks(pendingTask);
                }
                MeasurementPrefs store = ((MeasurementHost) schedulerMonitor.services).store;
                MeasurementHost.checkStore(store);
                // This flag is cleared only after the reset decision above has read it, so these
                // steps must stay in this order.
                store.pausedFlag.set(false);
                schedulerMonitor.checkState();
                schedulerMonitor.pendingReset = false;
                EngagementRecorder recorder = monitor.engagementRecorder;
                LifecycleMonitor recorderMonitor = (LifecycleMonitor) recorder.monitor;
                recorderMonitor.checkState();
                MeasurementHost recorderServices = (MeasurementHost) recorderMonitor.services;
                if (recorderServices.isEnabled()) {
                    // getClass() here acts only as a null check on the clock; the time itself
                    // comes from System.currentTimeMillis().
                    recorderServices.clock.getClass();
                    // The second value is the elapsed real time when that feature is enabled, and
                    // 0 otherwise.
                    recorder.record(System.currentTimeMillis(), recorderServices.config.isFeatureEnabled(null, Features.ELAPSED_REALTIME) ? SystemClock.elapsedRealtime() : 0);
                    return;
                }
                return;
            default:
                monitor.checkState();
                monitor.checkInitialized();
                MeasurementHost pausedServices = (MeasurementHost) monitor.services;
                MeasurementLog pausedLogger = pausedServices.logger;
                MeasurementHost.checkLogger(pausedLogger);
                pausedLogger.debug.log(this.time, "Activity paused, time");
                PauseScheduler scheduler = monitor.pauseScheduler;
                LifecycleMonitor scheduledMonitor = (LifecycleMonitor) scheduler.monitor;
                long pauseTime = this.time;
                ((MeasurementHost) scheduledMonitor.services).clock.getClass();
                // The task carries both the wall-clock time at posting and the event's own time.
                PauseTask pauseTask = new PauseTask(scheduler, System.currentTimeMillis(), pauseTime);
                scheduler.pendingTask = pauseTask;
                scheduledMonitor.handler.postDelayed(pauseTask, 2000);
                // When resets are forced, the session timer's timeout is cancelled at once instead
                // of waiting for the delayed pause task.
                if (pausedServices.config.isSessionResetForced()) {
                    ((TimeoutTask) monitor.sessionTimer.timeoutTask).cancel();
                    return;
                }
                return;
        }
    }
}
