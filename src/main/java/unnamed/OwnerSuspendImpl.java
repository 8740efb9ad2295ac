/*
 * Carries the suspension state of FullAccessSubsViewModel.resolvePurchaseStatus. On resume it
 * stores the result, sets the top bit of label, and calls resolvePurchaseStatus again with itself
 * as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class OwnerSuspendImpl extends ContinuationImpl {
    public final FullAccessSubsViewModel this$0;
    public int label;
    public Object result;

    public OwnerSuspendImpl(FullAccessSubsViewModel fullAccessSubsViewModel, Continuation continuationImpl) {
        super(continuationImpl);
        this.this$0 = fullAccessSubsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return FullAccessSubsViewModel.resolvePurchaseStatus(this.this$0, this);
    }
}
