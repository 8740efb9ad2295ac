// Stand-in for the direct-boot helper's cleanup listener: when the caller's future ends before the unlock (cancelled), the unlock receiver is unregistered.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReceiverCleanup implements Runnable {
    public final int kind;
    private final SettableResult completer;
    private final AtomicBoolean attached;
    private final Context context;
    private final BroadcastReceiver receiver;
    private final boolean flag;

    public ReceiverCleanup(int kind, SettableResult completer, AtomicBoolean attached, Context context, BroadcastReceiver receiver, boolean flag) {
        this.kind = kind;
        this.completer = completer;
        this.attached = attached;
        this.context = context;
        this.receiver = receiver;
        this.flag = flag;
    }

    @Override
    public void run() {
        // The receiver already ran (and unregistered itself) when the flag is taken.
        if (!attached.compareAndSet(false, true)) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            Log.w("DirectBootUtils", "Failed to unregister receiver", e);
        }
    }
}
