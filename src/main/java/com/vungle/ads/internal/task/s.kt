/*
 * Runs delayed jobs on an executor. Pending entries are q objects, each holding a due uptime and a
 * job, kept in a copy-on-write list. a(f) enqueues an entry, first dropping pending jobs of the
 * same priority when the task asks for it, and then calls a(). a() dispatches the entries that are
 * due and posts runnable e on the main-looper handler for the earliest remaining time. Both
 * methods are synchronized on the instance.
 */
package com.vungle.ads.internal.task

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.vungle.ads.internal.util.t
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class s(
    @JvmField val a: e,
    b: com.vungle.ads.internal.executor.j,
    c: i?,
) : h {
    @JvmField val b: Executor = b
    @JvmField val c: n? = c
    @JvmField val d: CopyOnWriteArrayList<q> = CopyOnWriteArrayList<q>()
    /**
     * Uptime the handler was last posted for. Long.MAX_VALUE means nothing is pending.
     */
    @JvmField var f = Long.MAX_VALUE
    @JvmField val e: r = r(WeakReference(this))

    @Synchronized
    fun a(job: f) {
        val task = job.a() ?: return
        val priority = task.d()
        val delay = task.b()
        task.g()
        // Removing entries inside the loop is allowed because the list's iterator works on a
        // snapshot.
        if (task.f()) {
            for (pendingJob in d) {
                if (pendingJob.a()?.d() == priority) {
                    t.a(h, "replacing pending job with new $priority")
                    d.remove(pendingJob)
                }
            }
        }
        // Due time example: uptime 1000 with delay 500 gives 1500.
        d.add(q(SystemClock.uptimeMillis() + delay, task))
        a()
    }

    @Synchronized
    fun a() {
        val now = SystemClock.uptimeMillis()
        var nextRun = Long.MAX_VALUE
        for (job in d) {
            if (now >= job.a) {
                d.remove(job)
                job.b?.let { pJob -> b.execute(g(pJob, a, this, c)) }
            } else {
                nextRun = minOf(nextRun, job.a)
            }
        }
        // The callback is reposted only when the earliest time has changed. If f is 1500 and the
        // earliest remaining entry is still 1500, the existing post is kept.
        if (nextRun != Long.MAX_VALUE && nextRun != f) {
            g.removeCallbacks(e)
            g.postAtTime(e, h, nextRun)
        }
        f = nextRun
    }

    companion object {
        @JvmField
        val g = Handler(Looper.getMainLooper())

        @JvmField
        val h = "s"
    }
}
