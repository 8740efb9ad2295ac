/*
 * Coroutine continuation for the AdManager consent-form call. When resumed, it stores the result,
 * flags the resumption and re-enters showConsentForm. It passes back the suspension marker
 * unchanged or wraps a finished value in an OperationResult.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AdConsentContinuation extends ContinuationImpl {
    public AdManager handler;
    public Object result;
    public int label;
    public final AdManager owner;

    public AdConsentContinuation(AdManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object consentResult = this.owner.showConsentForm(this);
        return consentResult == CoroutineSingletons.COROUTINE_SUSPENDED ? consentResult : new OperationResult(consentResult);
    }
}
