/*
 * Continuation for PurchaseRepository.r: on resumption it stores the value, sets the sign bit of
 * label and calls r(null, null, this) again. A suspension marker from r is returned as it is, and
 * any other result is wrapped in a new vi6.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.Serializable;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public final PurchaseRepository repository;
    public t93 stepOne;
    public u93 stepTwo;
    public int label;
    public Object result;
    public OfferCandidate valueOne;
    public OfferCandidate valueTwo;

    public SuspendingContinuation2(PurchaseRepository purchaseRepository, Continuation continuationImpl) {
        super(continuationImpl);
        this.repository = purchaseRepository;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        Serializable outcome = this.repository.r(null, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new vi6(outcome);
    }
}
