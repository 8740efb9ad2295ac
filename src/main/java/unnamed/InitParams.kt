package unnamed

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * The graph's small setting objects, told apart by kind (8, 12, 15, 21, ...): each binding that
 * takes one gets a fresh InitParams of its kind. Also opens the app's named preference stores.
 */
class InitParams(@JvmField val kind: Int) {
    companion object {
        /** The preference store kept in the app's files under [name]; each binding opens its file once. */
        @JvmStatic
        fun openPreferences(context: Context, name: String): PreferenceStore =
            PreferenceStore(context.applicationContext, PreferenceDataStoreFactory.create { context.applicationContext.preferencesDataStoreFile(name) })
    }
}
