package usecase

import android.content.SharedPreferences
import unnamed.DemandApi
import unnamed.PageRepository
import unnamed.Track
import unnamed.Movie
import unnamed.MySubscriptionConfig
import unnamed.ProfileData
import unnamed.UpdateProfileRequest

/**
 * The user's profile and onboarding data kept on the device, as the sign-in, onboarding, start
 * and profile view models share it; the profile and its lists (the favorite movies) come from the
 * backend, for the screens that are given [api].
 */
class JoinUseCase @JvmOverloads constructor(@JvmField val preferences: StoredFlags, private val api: DemandApi? = null) {
    suspend fun getProfile(): Result<ProfileData> = runCatching { api!!.getProfile() }

    /** The user's favorite movies, newest first. */
    /** The subscription that the backend counts for the user. */
    suspend fun getSubscriptionConfig(): Result<MySubscriptionConfig> = runCatching { api!!.getUserSubscriptionConfig() }

    /** The interests (tags) that the onboarding offers, most watched first. */
    suspend fun getInterests(): Result<List<Track>> = runCatching { api!!.getTagTopTrendingList() }

    suspend fun getFavoriteMovies(): Result<List<Movie>> = runCatching { api!!.getProfileFavorites() }

    /** Sends the edited profile; the backend answers with the profile as stored. */
    suspend fun updateProfile(request: UpdateProfileRequest): Result<ProfileData> = runCatching { api!!.updateProfile(request) }
}

/** Named on/off flags kept in the app's preferences (e.g. "onboarding_shown"); unset reads false. */
class StoredFlags(private val preferences: SharedPreferences) {
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
