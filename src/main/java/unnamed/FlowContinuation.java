/*
 * Suspension state for FlowProcessor.process: the public fields keep their values across
 * suspension, and invokeSuspend re-enters process with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object state;
    public Object event;
    public FlowStage flow;
    public boolean done;
    public final FlowProcessor owner;

    public FlowContinuation(FlowProcessor owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on every resume, and the lower bits of label are left as they were.
        this.label = (this.label | 0x80000000);
        FlowProcessor owner = this.owner;
        return owner.process(null, null, false, null, null, this);
    }
}
