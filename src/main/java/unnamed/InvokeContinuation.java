/*
 * Continuation for BillingManager.processPendingProducts. invokeSuspend stores the resumed result,
 * sets the top bit of label so the call is seen as a resume, and re-enters that method with this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class InvokeContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final BillingManager owner;
   public String key;

   public InvokeContinuation(BillingManager owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return owner.processPendingProducts(null, this);
   }
}
