/*
 * Receives Android's binder-death callback for a remote service connection and fails the work
 * still waiting on it. The variant chosen at construction decides how owner is cast: 0 means
 * ServiceConnectionManager, 1 means ServiceConnectionPool and any other value means
 * ServiceConnectionRegistry. Every branch runs the same steps in order: log, check that the
 * service reference is cleared, fail each pending item with a RemoteException, empty the list,
 * then reset the connection under the owner's lock.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
   // selects which kind of connection owner is notified
   public final int variant;

   /**
    * Must be an instance of the class that variant selects, since it is cast without a check.
    */
   public final Object owner;

   public BinderDeathRecipient(Object owner, int variant) {
      this.variant = variant;
      this.owner = owner;
   }

   @Override
   public final void binderDied() {
      // Loop counter shared by all three branches; only one branch runs per call.
      int index = 0;
      int variant = this.variant;
      if (variant != 0) {
         if (variant != 1) {
            ServiceConnectionRegistry registry = (ServiceConnectionRegistry)this.owner;
            registry.logger.log("reportBinderDeath");
            // Pending work is failed only when the service reference is already null. Otherwise
            // the method only logs that the service is still connected and leaves the list as it
            // is.
            if (registry.serviceRef.get() == null) {
               registry.logger.log("%s : Binder has died.", registry.tag);
               ArrayList pending = registry.pendingTasks;
               int size = pending.size();

               while(index < size) {
                  TaskRunnable4 task = (TaskRunnable4)pending.get(index);
                  index++;
                  // The message is the tag followed by " : Binder has died."; String.valueOf turns
                  // a null tag into "null".
                  RemoteException exception = new RemoteException(String.valueOf(registry.tag).concat(" : Binder has died."));
                  TaskCompletionSource source = task.completionSource;
                  // Requests built without a completion source are skipped. trySetException leaves
                  // a task that already finished unchanged, so its earlier result stands.
                  if (source != null) {
                     source.trySetException(exception);
                  }
               }

               // Cleared only after the loop. Clearing first would leave size at zero and fail
               // nothing.
               registry.pendingTasks.clear();

               // resetConnection runs while holding the owner's lock object.
               synchronized(registry.lock) {
                  registry.resetConnection();
               }
            } else {
               PlayCoreLogger.logStillConnected();
            }

         } else {
            ServiceConnectionPool pool = (ServiceConnectionPool)this.owner;
            pool.logger.debug("reportBinderDeath");
            if (pool.serviceRef.get() == null) {
               pool.logger.debug("%s : Binder has died.", pool.tag);
               ArrayList pending = pool.pendingRequests;
               int size = pending.size();

               while(index < size) {
                  TaskRunnable4 request = (TaskRunnable4)pending.get(index);
                  index++;
                  String tag = String.valueOf(pool.tag);
                  RemoteException exception = new RemoteException(tag.concat(" : Binder has died."));
                  TaskCompletionSource source = request.completionSource;
                  if (source != null) {
                     source.trySetException(exception);
                  }
               }

               pool.pendingRequests.clear();

               synchronized(pool.lock) {
                  pool.resetConnection();
               }
            } else {
               PlayCoreLogger.logStillConnected();
            }
         }
      } else {
         // In this branch the tasks are TaskCompletingRunnable and are failed through failWith,
         // which applies the same null check to their completion source.
         ServiceConnectionManager manager = (ServiceConnectionManager)this.owner;
         manager.logger.info("reportBinderDeath");
         if (manager.serviceRef.get() == null) {
            manager.logger.info("%s : Binder has died.", manager.tag);
            ArrayList pending = manager.pendingTasks;
            int size = pending.size();

            while(index < size) {
               TaskCompletingRunnable task = (TaskCompletingRunnable)pending.get(index);
               index++;
               String tag = String.valueOf(manager.tag);
               task.failWith(new RemoteException(tag.concat(" : Binder has died.")));
            }

            manager.pendingTasks.clear();

            synchronized(manager.lock) {
               manager.resetConnection();
            }
         } else {
            PlayCoreLogger.logStillConnected();
         }
      }
   }
}
