/*
 * Continuation that stores the resumed value, sets the sign bit of label, and calls
 * SuspendTask.run with two nulls and itself, returning its answer unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendTask.run(null, null, this);
    }

    public ResumeContinuation3(Continuation completion) {
        super(completion);
    }
}
