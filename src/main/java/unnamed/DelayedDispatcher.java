package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

public interface DelayedDispatcher
{
   void resumeAfterDelay(long timeMillis, Continuation continuation);

   /**
    * Implementations need only resumeAfterDelay; scheduling defaults to the shared dispatcher.
    */
   default TimerHandle scheduleDelayed(final long timeMillis, final Runnable block, final CoroutineContext context)
   {
      return DefaultDispatcher.instance.scheduleDelayed(timeMillis, block, context);
   }
}
