/*
 * Holds the suspended state of a Poller.poll call: the saved receiver, request, response and
 * timer, the result delivered on resume, and the label. On resume it stores the result and calls
 * Poller.poll again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class PollingContinuation extends ContinuationImpl {
    public Poller receiver;
    public PollRequest request;
    public PollResponse response;
    public PollTimer timer;
    public Object result;
    public int label;
    public final Poller owner;

    public PollingContinuation(Poller owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits as they are.
        label |= Integer.MIN_VALUE;
        Poller.poll(owner, null, this);
        // Reports suspension whatever poll returns; completion reaches the caller through the
        // continuation chain.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
