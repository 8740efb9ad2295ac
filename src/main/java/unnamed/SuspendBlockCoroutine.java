/*
 * Coroutine frame that runs a two-argument suspend block once, passing the stored receiver
 * continuation and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class SuspendBlockCoroutine extends ContinuationImpl {
    public final Function2 block;
    public int label;
    public final Continuation receiver;

    public SuspendBlockCoroutine(Continuation coroutineContinuation, CoroutineContext coroutineContext, Function2 function2, Continuation coroutineContinuation2) {
        super(coroutineContinuation, coroutineContext);
        this.block = function2;
        this.receiver = coroutineContinuation2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Label 0 starts the block; if it suspends, the next resume arrives at label 1 and its
        // result is returned after a failure check; label 2 then makes any further resume fail.
        int r1 = this.label;
        switch (r1) {
            case 0:
                this.label = 1;
                ResultChecks.throwOnFailure(obj);
                Function2 function2 = this.block;
                // Checks that the block can be cast to a two-argument function before invoking it.
                kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2);
                obj = function2.invoke(this.receiver, this);
                return obj;
            case 1:
                this.label = 2;
                ResultChecks.throwOnFailure(obj);
                return obj;
            default:
                Checks.fail("This coroutine had already completed");
                return null;
        }
    }
}
