/*
 * Builds a coroutine context on first request from a base context, a new child job, an extra
 * context and, when the base holds an ObservedElement, a wrapper for it. As a remember observer,
 * being forgotten or abandoned cancels the built context's job. If nothing has been built yet, it
 * leaves a marker so the context created later starts out cancelled. The cached context is written
 * only under the lock, while getCoroutineContext first reads the volatile field without locking.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

// Lazily-initialized scoped CoroutineContext.
public final class LazyCoroutineContext implements CoroutineScope, RememberObserver {
   public final CoroutineContext baseContext;
   public final CoroutineContext extraContext;
   /**
    * The instance locks on itself.
    */
   public final LazyCoroutineContext lock;
   public volatile CoroutineContext cachedContext;
   /**
    * A single marker shared by all instances, always compared by identity.
    */
   public static final MarkerContext pendingMarker = new MarkerContext();

   public LazyCoroutineContext(CoroutineContext baseContext, CoroutineContext extraContext) {
      this.baseContext = baseContext;
      this.extraContext = extraContext;
      this.lock = this;
   }

   @Override
   public final void onForgotten() {
      this.resetContext();
   }

   @Override
   public final void onAbandoned() {
      this.resetContext();
   }

   @Override
   public final void onRemembered() {
   }

   public final void resetContext() {
      synchronized (this.lock) {
         CoroutineContext context = this.cachedContext;
         // If no context has been built yet, there is no job to cancel, so the marker records the
         // reset for a later build.
         if (context == null) {
            this.cachedContext = pendingMarker;
         } else {
            kotlinx.coroutines.JobKt.cancel(context, new ScopeCancellation(0));
         }

          Unit unit = Unit.INSTANCE;
      }
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      CoroutineContext context = this.cachedContext;
      // Fast path: a built context is returned without locking. The ObservedElement wrapper is
      // prepared outside the lock, even if it is later discarded.
      if (context == null || context == pendingMarker) {
         ObservedElement element = (ObservedElement) this.baseContext.get(ObservedElement.KEY);
         CoroutineContext elementContext;
         if (element != null) {
            elementContext = new ObservedElementContext(element, this);
         } else {
            elementContext = EmptyCoroutineContext.INSTANCE;
         }

         synchronized (this.lock) {
            // The field is re-read under the lock because another thread may have built or reset
            // the context after the unlocked check.
            context = this.cachedContext;
            if (context == null) {
               Job parent = (Job)this.baseContext.get(Job.Key);
               // The new job is a child of any Job in the base context, so cancelling that parent
               // also cancels this scope.
               kotlinx.coroutines.JobImpl job = new kotlinx.coroutines.JobImpl(parent);
               context = this.baseContext
                  .plus(job)
                  .plus(this.extraContext)
                  .plus(elementContext);
            } else if (context == pendingMarker) {
               Job parent = (Job)this.baseContext.get(Job.Key);
               kotlinx.coroutines.JobSupport job = new kotlinx.coroutines.JobImpl(parent);
               // After an earlier reset, the job is cancelled before any coroutine uses it, so
               // work started in this scope is cancelled at once.
               job.cancelCoroutine(new ScopeCancellation(0));
               context = this.baseContext
                  .plus(job)
                  .plus(this.extraContext)
                  .plus(elementContext);
            }

            this.cachedContext = context;
             Unit unit = Unit.INSTANCE;
         }
      }

      context.getClass();
      return context;
   }
}
