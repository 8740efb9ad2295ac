/*
 * Continuation for a suspend call on CallAwaiter. On resumption it stores the result, sets the
 * sign bit of label and calls awaitCall again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public String text;
    public Object result;
    public int label;
    public final CallAwaiter this$0;

    public SuspendingCallContinuation(CallAwaiter owner, Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as a resumed continuation for the re-entered awaitCall.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitCall(null, this);
    }
}
