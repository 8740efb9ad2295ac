// Stand-in for DataStore's internal data states as the merged code names them: not read yet, a failed read, data of a version, closed for good.
package unnamed

/** What a data store holds now; [version] orders the data it has read. */
abstract class DataState(@JvmField val version: Int)

/** Nothing read yet. */
class UninitializedState private constructor() : DataState(-1) {
    companion object {
        @JvmField
        val INSTANCE = UninitializedState()
    }
}

/** The last read failed with [error]. */
class ReadFailureState(@JvmField val error: Throwable, version: Int) : DataState(version)

/** The data read at [version]. */
class VersionedState(@JvmField val value: Any?, @JvmField val hashCode: Int, version: Int) : DataState(version)

/** The store is closed ([error] tells why): no state follows it. */
class ClosedState(@JvmField val error: Throwable) : DataState(Int.MAX_VALUE)

/** The last state under its other name. */
typealias TerminalState = ClosedState

/** The store's state flow: compare-and-set on the value. */
typealias WhereClause2 = AtomicStateFlow

object StateFlowFactory {
    @JvmStatic
    fun create(initial: Any?): AtomicStateFlow = AtomicStateFlow(initial)
}
