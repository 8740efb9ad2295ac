/*
 * Declares the callbacks a job service host forwards: a version check, intent delivery and job
 * start.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceCallbacks {
    boolean checkVersion(int i);

    void onIntentReceived(Intent intent);

    void onStartJob(JobParameters jobParameters);
}
