// Stand-in for the direct-boot helper's unlock receiver: once the user unlocks, runs the waiting task and hands its future to the caller's.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UnlockReceiver extends BroadcastReceiver {
    private final AtomicBoolean attached;
    private final Context context;
    private final SettableResult completer;
    private final Callable task;
    private final Executor executor;

    public UnlockReceiver(AtomicBoolean attached, Context context, SettableResult completer, Callable task, Executor executor) {
        this.attached = attached;
        this.context = context;
        this.completer = completer;
        this.task = task;
        this.executor = executor;
    }

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        // Whoever wins the flag first (this receiver, the second check, or the cleanup) owns the task.
        if (!attached.compareAndSet(false, true)) {
            return;
        }
        try {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            Log.w("DirectBootUtils", "Failed to unregister receiver", e);
        }
        RunnableFutureTask runnable = new RunnableFutureTask();
        runnable.task = new CallableRunner(runnable, task);
        executor.execute(runnable);
        completer.setFuture(runnable);
    }
}
