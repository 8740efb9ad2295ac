/*
 * Continuation frame for a suspended flow collect. On resumption it stores the result, sets the
 * top bit of label, and calls flow.collect again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final kotlinx.coroutines.flow.Flow flow;

    public FlowCollectContinuation2(kotlinx.coroutines.flow.Flow flow, Continuation coroutineContinuation) {
        super(coroutineContinuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
