// Stand-in for DataStore's own write of new data (DataStoreImpl.writeData) as DataStoreUpdater calls it on the store:
// hands the data to the served store and, when asked, puts it in the store's state cache as the next version.
package unnamed

import androidx.datastore.preferences.core.Preferences

/** Writes [value] (the store's Preferences); the new version number. */
suspend fun PreferenceStore.writeData(value: Any?, updateCache: Boolean): Int {
    updateData { value as Preferences }
    val last = cache.currentState()
    val version = if (last is VersionedState) last.version + 1 else 0
    if (updateCache) cache.flow.value = VersionedState(value, value.hashCode(), version)
    return version
}
