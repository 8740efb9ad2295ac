// Stand-in name for kotlinx.coroutines' Job as SuspendDispatchLambda2 calls it (joined with an explicit continuation through SuspendCalls' Job.join): hands on to kotlinx-coroutines.
package unnamed

/** A job that a coroutine waits for before running its block. */
typealias JobRef = kotlinx.coroutines.Job
