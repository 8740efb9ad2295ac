/*
 * Suspension frame for fetchConfig: on resume it stores the result, sets the sign bit of label and
 * calls fetchConfig again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
    public final ConfigFetcher owner;

    public Object result;
    public int label;

    public ResultContinuation(ConfigFetcher owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.fetchConfig(this);
    }
}
