// Stand-in for Firebase Cloud Messaging's sender-id store (renamed): the shared preferences file that
// the app-id lookup keeps its ids in, with the lock its readers hold, and the key patterns it uses.
package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The named shared preferences file of the FCM app-id store. */
class AppIdStore(context: Context, name: String) {
    @JvmField val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    companion object {
        /** Held while the store is read or written. */
        @JvmField val LOCK = Any()
    }
}

/** A key pattern of the store ("|S||P|", "|S|id"). */
class AppIdKeyPattern(@JvmField val pattern: String)
