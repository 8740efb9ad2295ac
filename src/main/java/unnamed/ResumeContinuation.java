/*
 * Suspension state for the static RequestExecutor.execute. The public fields hold cache, store,
 * key, request, response, session and index between suspensions, and invokeSuspend re-enters
 * execute with the owning executor and this object, passing null for every other argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public CacheHandle cache;
    public StoreHandle store;
    public Object key;
    public ImageRequest2 request;
    public ResponseHolder response;
    public SessionState session;
    public int index;
    public final RequestExecutor owner;

    public ResumeContinuation(RequestExecutor owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on each resume without disturbing the lower bits of label.
        this.label = (this.label | 0x80000000);
        return RequestExecutor.execute(owner, null, null, null, null, null, null, this);
    }
}
