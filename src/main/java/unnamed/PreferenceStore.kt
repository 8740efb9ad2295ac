package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** One named preferences file of the app (remote config, debug flags, system flags, offers, player). */
class PreferenceStore(store: DataStore<Preferences>) : DataStore<Preferences> by store
