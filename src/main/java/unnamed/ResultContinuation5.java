package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation5 extends ContinuationImpl 
{
   public ViewOwner owner;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(final Object obj)
   {
      this.result = obj;
      // Setting the sign bit on label marks a resume, so awaitWithTimeout continues where it
      // suspended.
      this.label |= Integer.MIN_VALUE;
      return AdUtils.awaitWithTimeout(0L, null, this);
   }

   public ResultContinuation5(final Continuation completion)
   {
      super(completion);
   }
}
