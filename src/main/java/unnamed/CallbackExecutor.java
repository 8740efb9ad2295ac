package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs API callbacks on the main thread; where the process has no main looper (a plain JVM), on
 * the thread that delivers them.
 */
public final class CallbackExecutor implements Executor {
    private Handler handler;

    @Override
    public void execute(Runnable command) {
        Handler target;
        synchronized (this) {
            if (handler == null) {
                Looper mainLooper = Looper.getMainLooper();
                if (mainLooper == null) {
                    command.run();
                    return;
                }
                handler = new Handler(mainLooper);
            }
            target = handler;
        }
        target.post(command);
    }
}
