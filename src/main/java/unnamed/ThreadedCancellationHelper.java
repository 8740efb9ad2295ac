/*
 * Holds a Context plus the cancellation signal, callback and executor for one credential
 * operation. It also builds a result receiver bound to this helper with a Handler on the main
 * looper, so anything posted through that handler runs on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ThreadedCancellationHelper extends CancellationHelperBase {
    public final Context context;
    /**
     * The constructor leaves this field, callback and executor null.
     */
    public CancellationSignal cancellationSignal;
    public CancellationCallback callback;
    public Executor executor;

    public final CredentialResultReceiver mainThreadNotifier;

    public ThreadedCancellationHelper(Context context) {
        this.context = context;
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainThreadNotifier = new CredentialResultReceiver(this, handler, 1);
    }
}
