package unnamed

import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.datastore.preferences.core.Preferences

// Other names that the code gives to the preferences data store's types.
typealias PreferenceKey = Preferences.Key<Any?>
typealias DebugFlagKey = Preferences.Key<Any?>
typealias PreferenceSnapshot = Preferences
typealias PreferencesSnapshot = Preferences
typealias PreferencesDelegate = PreferenceDataStoreSingletonDelegate
