/*
 * Suspends a coroutine until a group of Deferred jobs completes. awaitAll starts each job,
 * attaches an AwaitAllNode completion handler to it, and gathers all handlers under one
 * NodeDisposer. The count field starts at the number of jobs and can be updated atomically through
 * the static field updater.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;

public final class AwaitAllSupport {

   private volatile int notCompletedCount$volatile;
   public static final AtomicIntegerFieldUpdater NOT_COMPLETED_COUNT_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
      AwaitAllSupport.class, "notCompletedCount$volatile"
   );
   public final kotlinx.coroutines.Deferred[] jobs;

   public AwaitAllSupport(kotlinx.coroutines.Deferred[] jobs) {
      this.jobs = jobs;
      this.notCompletedCount$volatile = jobs.length;
   }

   // Suspends until every job has completed, attaching a completion node to each
   public final Object awaitAll(Continuation continuation) {
      kotlinx.coroutines.CancellableContinuationImpl cont = new kotlinx.coroutines.CancellableContinuationImpl(Intercepts.intercepted(continuation), 1);
      cont.initCancellability();
      kotlinx.coroutines.Deferred[] jobs = this.jobs;
      int count = jobs.length;
      AwaitAllNode[] nodes = new AwaitAllNode[count];

      for (int index = 0; index < count; index++) {
         kotlinx.coroutines.Job job = jobs[index];
         // Starting the job first lets a lazily created Deferred begin running; the node keeps the
         // registration handle so it can be disposed later.
         job.start();
         AwaitAllNode node = new AwaitAllNode(this, cont);
         node.handle = kotlinx.coroutines.JobKt.invokeOnCompletion(job, true, node);
         Unit unit = Unit.INSTANCE;
         nodes[index] = node;
      }

      NodeDisposer disposer = new NodeDisposer(nodes);

      // The disposer is given to the nodes only after every node exists, because it is built from
      // the full array.
      for (int index = 0; index < count; index++) {
         nodes[index].setHandle(disposer);
      }

      // If the continuation already left the Incomplete state during registration, the handlers
      // are disposed at once; otherwise they are disposed only if the wait is cancelled.
      if (!(cont.getState$kotlinx_coroutines_core() instanceof kotlinx.coroutines.Incomplete)) {
         disposer.disposeAll();
      } else {
         cont.invokeOnCancellation(disposer);
      }

      // getResult yields either the finished value or the COROUTINE_SUSPENDED marker, and either
      // is returned unchanged.
      Object result = cont.getResult();
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      return result;
   }
}
