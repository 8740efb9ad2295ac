/*
 * Schedules one job through the scheduler helper and reads it back from the pending list, under
 * Robolectric's job scheduler.
 */
package profile

import android.app.job.JobInfo
import android.content.ComponentName
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.SystemJobScheduler

/** The system job scheduler as the background work reaches it: a scheduled job is listed as pending. */
@RunWith(RobolectricTestRunner::class)
class SystemJobSchedulerTest {
    @Test
    fun scheduledJobIsPending() {
        val context = RuntimeEnvironment.getApplication()
        val scheduler = SystemJobScheduler.getJobScheduler(context)
        // The component names WorkManager's job service by class name, and the one-minute minimum
        // latency means the job cannot start yet, so it should still be pending.
        val job = JobInfo.Builder(7, ComponentName(context, "androidx.work.impl.background.systemjob.SystemJobService"))
            .setMinimumLatency(60_000)
            .build()
        scheduler.schedule(job)

        // The helper may return null, and !! turns that into a test failure.
        val pending = SystemJobScheduler.getPendingJobs(scheduler)!!
        // Elements are cast because the list is not typed as JobInfo; exactly one job, with id 7,
        // must be pending.
        assertEquals(listOf(7), pending.map { (it as JobInfo).id })
    }
}
