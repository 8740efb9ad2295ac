/*
 * Runs the subclass's execute and passes any Exception it throws to the TaskCompletionSource, if
 * one was given. With the no-argument constructor, the exception is dropped.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable4 implements Runnable {

    public final TaskCompletionSource completionSource;

    public TaskRunnable4() {
        this.completionSource = null;
    }

    public TaskRunnable4(TaskCompletionSource tcs) {
        this.completionSource = tcs;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            TaskCompletionSource tcs = this.completionSource;
            if (tcs != null) {
                // trySetException does not throw when the task is already complete, so a late
                // failure is ignored rather than raised. Errors that are not Exceptions still
                // propagate from run.
                tcs.trySetException(e);
            }
        }
    }
}
