package usecase

import android.content.SharedPreferences
import unnamed.PageRepository

/**
 * The user's profile and onboarding data kept on the device, as the sign-in, onboarding, start
 * and profile view models share it; the profile's lists (the favorite movies) come from [pages].
 */
class JoinUseCase(@JvmField val preferences: StoredFlags, @JvmField val pages: PageRepository)

/** Named on/off flags kept in the app's preferences (e.g. "onboarding_shown"); unset reads false. */
class StoredFlags(private val preferences: SharedPreferences) {
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
