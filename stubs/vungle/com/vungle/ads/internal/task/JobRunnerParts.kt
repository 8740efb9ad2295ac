// Stand-in for the Vungle SDK's internal job runner parts that its scheduler (task/s.kt) and jobs (task/j.kt) use:
// job creator (e), job info (f), job runnable (g), runner (h), thread priority helpers (n, i), pending job (q) and
// the runnable that re-checks pending jobs (r).
package com.vungle.ads.internal.task

import android.os.Process
import java.lang.ref.WeakReference

/** Makes the job for a tag. */
fun interface e {
    fun a(tag: String): Runnable
}

/** What to run (tag), when (delay) and whether it replaces pending jobs of its tag (updateCurrent). */
class f(private val tag: String, private var delay: Long, private val updateCurrent: Boolean) {
    fun a(): f = f(tag, delay, updateCurrent)

    fun b(): Long = delay

    fun d(): String = tag

    fun f(): Boolean = updateCurrent

    fun g() {
        delay = 0
    }
}

/** Runs the job that a job info names, at the thread priority that the helper gives. */
class g(private val info: f, private val creator: e, private val runner: h, private val priorityHelper: n?) : Runnable {
    override fun run() {
        priorityHelper?.let { Process.setThreadPriority(it.a(info)) }
        creator.a(info.d()).run()
    }
}

/** Takes jobs to run. */
interface h

/** Gives the thread priority of a job. */
fun interface n {
    fun a(info: f): Int
}

/** Runs every job in the background. */
open class i : n {
    override fun a(info: f): Int = Process.THREAD_PRIORITY_BACKGROUND
}

/** A job due at an uptime. */
class q(@JvmField val a: Long, @JvmField val b: f?) {
    fun a(): f? = b
}

/**
 * Makes its scheduler run the jobs that are due, if the scheduler is still there. The scheduler's a() is not a
 * member of h, so it is looked up by name.
 */
class r(private val scheduler: WeakReference<out h>) : Runnable {
    override fun run() {
        val runner = scheduler.get() ?: return
        runner.javaClass.getMethod("a").invoke(runner)
    }
}
