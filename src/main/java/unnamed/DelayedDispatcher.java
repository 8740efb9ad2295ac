/*
 * Contract for resuming a coroutine continuation after a delay in milliseconds. By default,
 * scheduleDelayed hands the block to the kotlinx default delay's invokeOnTimeout and returns its
 * disposable handle.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

public interface DelayedDispatcher
{
   void resumeAfterDelay(long timeMillis, Continuation continuation);

   default kotlinx.coroutines.DisposableHandle scheduleDelayed(final long timeMillis, final Runnable block, final CoroutineContext context)
   {
      return kotlinx.coroutines.DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(timeMillis, block, context);
   }
}
