/*
 * Groups an executor, a task list, a lock object and a scheduled flag; a new queue starts with an
 * empty list and scheduled false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskQueue {
    public boolean scheduled;
    public final Executor executor;

    public final Object lock;

    public final ArrayList tasks;

    public TaskQueue(Executor executor, ReportAction onReport) {
        this.executor = executor;
        this.lock = new Object();
        this.tasks = new ArrayList();
    }
}
