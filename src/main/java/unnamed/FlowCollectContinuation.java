/*
 * Continuation that re-enters the flow's collect call when a suspended collection resumes.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final OperatorFlow flow;
    public Object result;
    public int label;

    public FlowCollectContinuation(OperatorFlow flow, Continuation continuation2) {
        super(continuation2);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumed call, so collect continues from
        // its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
