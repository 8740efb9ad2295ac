package unnamed

import androidx.datastore.preferences.core.Preferences

/** A boolean flag of the data store; SuspendTaskLambda kind 14 sets it. */
data class PreferenceFlag(@JvmField val key: Preferences.Key<Boolean>)
