// Stand-in for the frame of kotlin.coroutines.jvm.internal.SuspendLambda: a real ContinuationImpl that runs its lambda's invokeSuspend.
package unnamed;

import kotlin.coroutines.Continuation;

public final class LambdaFrame extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    private final SuspendLambdaBase lambda;

    public LambdaFrame(SuspendLambdaBase lambda, Continuation<Object> completion) {
        super(completion);
        this.lambda = lambda;
    }

    @Override
    public Object invokeSuspend(Object result) {
        return lambda.invokeSuspend(result);
    }

    @Override
    public String toString() {
        return "Continuation at " + lambda.getClass().getName();
    }
}
