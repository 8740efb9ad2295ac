// Names of DataStore's initializer API (the update that a data migration runs before the store's first read) as
// DataStoreUpdater names them: the lock its updates hold and the transform each update applies (kotlinx's Mutex and
// a suspend function of the current data).
package unnamed

/** The initializer's update lock. */
typealias MutationState = kotlinx.coroutines.sync.Mutex

/** One update's transform: the new data from the current data. */
typealias SuspendDispatchLambda = suspend (Any?) -> Any?
