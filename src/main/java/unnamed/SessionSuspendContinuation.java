/*
 * Coroutine continuation for SessionManager.update. On resume it saves the result, sets the sign
 * bit of label and calls update with null. It returns the suspension marker as is or wraps a
 * finished value in OperationResult.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SessionSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionManager receiver;

    public SessionSuspendContinuation(SessionManager receiver, Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = receiver.update(null, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new OperationResult(value);
    }
}
