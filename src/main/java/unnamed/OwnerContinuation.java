/*
 * Resumable frame for AdManager.loadRewardedAd. On resume it stores the result and sets the top
 * bit of label, then calls loadRewardedAd again with itself. The suspended marker is passed
 * through unchanged; any other outcome is wrapped in OperationResult.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdManager manager;

    public OwnerContinuation(AdManager manager, Continuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = AdManager.loadRewardedAd(this.manager, null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new OperationResult(outcome);
    }
}
