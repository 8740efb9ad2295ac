package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation5 extends ContinuationImpl 
{
   public ee6 owner;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(final Object obj)
   {
      this.result = obj;
      // Setting the sign bit on label marks a resume, so withTimeoutOrNull continues where it
      // suspended.
      this.label |= Integer.MIN_VALUE;
      return AdUtils.withTimeoutOrNull(0L, null, this);
   }

   public ResultContinuation5(final Continuation completion)
   {
      super(completion);
   }
}
