// Stand-in for Google Play services auth sign-in (renamed): SignInStore, the stored Google sign-in account and its options, in the app's preferences.
package unnamed

import android.content.Context
import android.content.SharedPreferences

class SignInStore private constructor(context: Context) {
    /** Guards changes to the stored account. */
    @JvmField
    val lock = java.util.concurrent.locks.ReentrantLock()

    val prefs: SharedPreferences =
        context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)

    /** The stored default account, or null when nobody signed in with Google. */
    fun loadDefaultAccount(): String? {
        val accountId = getString("defaultGoogleSignInAccount") ?: return null
        return getString(keyFor("googleSignInAccount", accountId))
    }

    @Synchronized
    fun getString(key: String): String? = prefs.getString(key, null)

    companion object {
        private var instance: SignInStore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SignInStore {
            return instance ?: SignInStore(context.applicationContext ?: context).also { instance = it }
        }

        @JvmStatic
        fun keyFor(prefix: String, id: String?): String = "$prefix:$id"
    }
}
