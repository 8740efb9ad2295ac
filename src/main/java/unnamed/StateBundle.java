/*
 * Plain holder whose final fields keep a pending request together with its retry count and the
 * callback for its result; it has no behavior.
 */
package unnamed;

public final class StateBundle {
    public final PendingRequest request;
    public final int retryCount;
    public final ResultCallback callback;

    public StateBundle(PendingRequest request, int retryCount, ResultCallback callback) {
        this.request = request;
        this.retryCount = retryCount;
        this.callback = callback;
    }
}
