package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** One named preferences file of the app (remote config, debug flags, system flags, offers, player), with the app's context. */
class PreferenceStore(@JvmField val context: Context, store: DataStore<Preferences>) : DataStore<Preferences> by store {
    /** The file that the app's [preferences] name (EpisodeAccessViewModel's player component reads it). */
    constructor(preferences: AppPreferences) : this(preferences.context, preferences.dataStore)
}
