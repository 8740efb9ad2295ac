/*
 * A suspend lambda that reports whether an integer argument is greater than zero. invoke first
 * copies the argument into a fresh instance through create. It then runs invokeSuspend on that
 * instance. invokeSuspend rethrows a failed result and returns the comparison without suspending.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IsPositiveLambda extends SuspendLambdaBase implements Function2 {
    public int number;

    public IsPositiveLambda(int i, Continuation coroutineContinuation) {
        super(i, coroutineContinuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation coroutineContinuation) {
        // A new instance is made for each call, so each invocation keeps its own copy of the
        // number.
        IsPositiveLambda lambda = new IsPositiveLambda(2, coroutineContinuation);
        lambda.number = ((Number) obj).intValue();
        return lambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((IsPositiveLambda) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int number = this.number;
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If a failure result is passed in, it is rethrown before the test runs.
        ResultChecks.throwIfFailure(obj);
        // For example, 3 gives true, while 0 and -4 give false.
        return number > 0;
    }
}
