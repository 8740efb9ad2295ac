package unnamed

class DataStoreUpdater(
    val store: MutationState,
    val initializer: InitializationState,
    val dataHolder: DataHolder,
    val updater: StoreImpl
) {
    suspend fun updateData(t: SuspendDispatchLambda): Any? {
        val lock = store as MutationLock
        lock.lock()
        try {
            // Calls are rejected once initialization is complete, and the lock is still released.
            if (initializer.isComplete) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val result = t(dataHolder.value)
            // Nothing is written when the result is unchanged; a failing write leaves dataHolder
            // at its old value.
            if (result != dataHolder.value) {
                updater.writeData(result, false)
                dataHolder.value = result
            }
            return dataHolder.value
        } finally {
            lock.unlock(null)
        }
    }
}
