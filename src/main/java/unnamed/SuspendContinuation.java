/*
 * Resumption record for a suspending call on jf2. invokeSuspend stores the resumed result, flags
 * label, and re-enters c with this object as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public final jf2 this$0;
    public int label;
    public ln3 L$1;
    public xj4 L$4;
    public Object result;
    public c31 L$0;
    public in5 L$3;
    public Object L$2;
    public int I$0;

    public SuspendContinuation(jf2 jf2Var, Continuation oc1Var) {
        super(oc1Var);
        this.this$0 = jf2Var;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit leaves the low bits of label intact; no other field is touched
        // here.
        this.label |= 0x80000000;
        return this.this$0.c(null, null, null, null, null, this);
    }
}
