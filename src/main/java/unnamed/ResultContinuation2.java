/*
 * Continuation for SuspendOwnerHolder.resume, whose public fields hold an index, key, state, cache
 * and previous owner. invokeSuspend stores the result, sets the top bit of label, and re-enters
 * resume with a null second argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.LinkedHashMap;

public final class ResultContinuation2 extends ContinuationImpl {
    public int index;
    public String key;
    public int label;
    public final SuspendOwnerHolder owner;
    public SealedBase state;
    public LinkedHashMap cache;
    public SuspendOwnerHolder previousOwner;
    public Object result;

    public ResultContinuation2(SuspendOwnerHolder suspendOwnerHolder, Continuation continuation) {
        super(continuation);
        this.owner = suspendOwnerHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendOwnerHolder.resume(this.owner, null, this);
    }
}
