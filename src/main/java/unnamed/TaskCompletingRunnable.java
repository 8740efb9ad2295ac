/*
 * Runnable base whose run calls execute and turns any Exception that execute throws into a failure
 * of an optional TaskCompletionSource.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskCompletingRunnable implements Runnable {
   @Nullable
   private final TaskCompletionSource completionSource;

   public TaskCompletingRunnable() {
      this.completionSource = null;
   }

   public TaskCompletingRunnable(TaskCompletionSource completionSource) {
      this.completionSource = completionSource;
   }

   /**
    * Without a completion source the failure is dropped, and trySetException leaves an already
    * completed task unchanged.
    */
   public void failWith(Exception exception) {
      TaskCompletionSource completionSource = this.completionSource;
      if (completionSource != null) {
         completionSource.trySetException(exception);
      }
   }

   public abstract void execute();

   @Nullable
   public final TaskCompletionSource getCompletionSource() {
      return this.completionSource;
   }

   @Override
   public final void run() {
      try {
         this.execute();
      } catch (Exception exception) {
         // Only Exceptions become task failures; Errors are not caught and still propagate out of
         // run.
         this.failWith(exception);
      }

   }
}
