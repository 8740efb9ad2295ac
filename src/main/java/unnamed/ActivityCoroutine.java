/*
 * Resumes ActivityTaskRunner.runTask after a suspension. invokeSuspend stores the resumed value,
 * flags label, and calls runTask again with this object as the continuation. A COROUTINE_SUSPENDED
 * answer is passed up unchanged, and any other answer is wrapped in an OperationResult.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.app.Activity;

import java.io.Serializable;

public final class ActivityCoroutine extends ContinuationImpl {
    public Activity activity;
    public ActivityTaskRunner flow;
    public AdsSession adsSession;
    public Object result;
    public int label;
    public final ActivityTaskRunner this$0;

    public ActivityCoroutine(ActivityTaskRunner runner, Continuation completion) {
        super(completion);
        this.this$0 = runner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR sets only the sign bit, so the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        Serializable outcome = this.this$0.runTask(null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new OperationResult(outcome);
    }
}
