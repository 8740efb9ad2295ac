/*
 * Resumption frame for BitUtils.awaitResume: it stores the result, sets label's sign bit,
 * re-enters that function, and then returns the suspension marker whatever the call returned.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;

    public ResumeContinuation4(Continuation coroutineContinuation) {
        super(coroutineContinuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        BitUtils.awaitResume(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
