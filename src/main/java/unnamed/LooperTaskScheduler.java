/*
 * Lazily created shared object whose onResult starts TickTimer on true, or on false cancels the
 * timer's pending tick and drops its handler.
 */
package unnamed;

import android.os.Handler;

public final class LooperTaskScheduler implements ResultCallback {
    public static LooperTaskScheduler instance;
    public final Clock clock;
    public CallbackHandle callbackHandle;
    public SchedulerListener listener;
    public float delayFactor = 0.0f;

    public LooperTaskScheduler(Options options, Clock clock) {
        this.clock = clock;
    }

    /**
     * Builds the instance on the first call from a new Clock and Options, then returns that same
     * object on every later call.
     */
    public static LooperTaskScheduler getInstance() {
        if (instance == null) {
            Clock clock = new Clock();
            Options options = new Options(29);
            instance = new LooperTaskScheduler(options, clock);
        }
        return instance;
    }

    // Starts the ticker when true, otherwise cancels its pending callback.
    @Override
    public final void onResult(boolean z) {
        if (z) {
            TickTimer.start();
            return;
        }
        Handler handler = TickTimer.handler;
        // With no handler there is no pending tick to cancel, so a false result does nothing.
        if (handler != null) {
            handler.removeCallbacks(TickTimer.tickRunnable);
            TickTimer.handler = null;
        }
    }
}
