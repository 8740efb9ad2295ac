/*
 * Continuation that re-enters SuspendableSource.fetch after a resume and keeps the resumed value
 * in result. It passes back either the suspension marker or the finished value wrapped in
 * OperationResult.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendableSource receiver;

    public SuspendCallContinuation(SuspendableSource receiver, Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, so fetch continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        Object value = this.receiver.fetch(this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new OperationResult(value);
    }
}
