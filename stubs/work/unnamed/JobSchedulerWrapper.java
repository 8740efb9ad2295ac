// Stand-in for WorkManager's JobScheduler wrapper (API 34+): the system scheduler is used as it is.
package unnamed;

import android.app.job.JobScheduler;

public final class JobSchedulerWrapper {
    private JobSchedulerWrapper() {
    }

    public static JobScheduler wrap(JobScheduler scheduler) {
        return scheduler;
    }
}
