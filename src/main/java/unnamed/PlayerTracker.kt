package unnamed

import android.content.Context
import usecase.StoredFlags

/**
 * Binding 38: tracks what the player shows; reads the app's flags from the app's default
 * preferences (where the onboarding marks "onboarding_shown").
 */
class PlayerTracker(private val appScope: AppScope, private val api: DemandApi) {
    @JvmField
    val preferences: StoredFlags = appScope.preferences.context.let {
        StoredFlags(it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE))
    }
}
