/*
 * Holds the state of a suspended ChannelSource.receive call across resumption.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends ContinuationImpl {
    public PendingValue continuation;
    public Object result;
    public int label;
    public final ChannelSource owner;

    public SuspendContinuation2(ChannelSource owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the Kotlin coroutine convention that tells receive it is
        // being resumed rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.receive(null, this);
    }
}
