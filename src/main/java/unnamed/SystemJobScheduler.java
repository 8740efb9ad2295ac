/*
 * Gets the platform JobScheduler and lists its pending jobs. From API 34 the scheduler is wrapped
 * through JobSchedulerWrapper before it is returned. The pending-job query treats any failure as a
 * device problem: it logs a warning and returns null instead of throwing.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * Scheduling with [JobScheduler].
 */
public abstract class SystemJobScheduler {
    /**
     * A logging tag created once through WorkLogger and used by every warning from this class.
     */
    public static final String TAG = WorkLogger.createTag("SystemJobScheduler");

    public static final JobScheduler getJobScheduler(Context context) {
        // Looks up the system service by its string name; the cast on the next line fails if the
        // service is of another type.
        Object systemService = context.getSystemService("jobscheduler");
        JobScheduler jobScheduler = (JobScheduler) systemService;
        // Only API 34 and above get the wrapper; older versions get the platform object as it is.
        if (Build.VERSION.SDK_INT >= 34) {
            jobScheduler = JobSchedulerWrapper.wrap(jobScheduler);
        }
        return jobScheduler;
    }

    /**
     * Callers must handle null, which means the pending jobs could not be read, as a different
     * case from an empty list, which means no jobs are pending.
     */
    public static final List getPendingJobs(JobScheduler jobScheduler) {
        try {
            Object allPendingJobs = jobScheduler.getAllPendingJobs();
            return (List) allPendingJobs;
        } catch (Throwable th) {
            WorkLogger i = WorkLogger.get();
            i.warning(TAG, "getAllPendingJobs() is not reliable on this device.", th);
            return null;
        }
    }
}
