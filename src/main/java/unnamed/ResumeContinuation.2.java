/*
 * Resumable frame for SuspendingTask.run. On resume it records the result and sets the top bit of
 * label, then runs the task again with itself. The suspended marker is returned as is; any other
 * outcome is wrapped in OperationResult.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingTask task;

    public ResumeContinuation(SuspendingTask task, Continuation completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.task.run(null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new OperationResult(outcome);
    }
}
