/*
 * Applies a transformation to held data under a mutation lock, rejecting calls after
 * initialization completes. Only a result that differs by equals is written through the updater
 * and stored, and the current value is returned.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DataStoreUpdater(
    val store: MutationState,
    val initializer: Ref.BooleanRef,
    val dataHolder: Ref.ObjectRef<Any?>,
    val updater: StoreImpl
) {
    suspend fun updateData(t: SuspendDispatchLambda): Any? {
        val lock = store as MutationLock
        lock.lock()
        try {
            if (initializer.element) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val result = t(dataHolder.element)
            // Comparing first avoids a write when the transformation returns an equal value.
            if (result != dataHolder.element) {
                updater.writeData(result, false)
                dataHolder.element = result
            }
            return dataHolder.element
        } finally {
            lock.unlock(null)
        }
    }
}
