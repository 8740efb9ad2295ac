// Stand-in names of kotlinx.coroutines helpers that ReceiverDispatcher uses: each points at the one class.
package unnamed

typealias Jobs = JobUtils
