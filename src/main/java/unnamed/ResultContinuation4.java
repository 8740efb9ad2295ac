/*
 * Resumes AnalyticsClient.load after a suspension by storing the incoming result and calling load
 * again with itself. If load suspends again, the suspension marker is passed on as it is; any
 * other outcome is wrapped in an OperationResult.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Continuation для invokeSuspend, обёрнутого в AnalyticsClient.load. Сохраняет owner.
public final class ResultContinuation4 extends ContinuationImpl {
   public final AnalyticsClient owner;
   public int label;
   public Object result;

   public ResultContinuation4(AnalyticsClient owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label
         = this.label | Integer.MIN_VALUE;
      Object outcome = this.owner.load(this);
      return (Object)(outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new OperationResult(outcome));
   }
}
