package unnamed

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The in-app update check's answer, which the activity asks Play for on every resume: whether a
 * newer version is on offer, for the screens that ask the user to update.
 */
class InAppUpdateManager {
    private val available = MutableStateFlow(false)

    /** True while Play offers a newer version than the installed one. */
    val updateAvailable: StateFlow<Boolean> = available

    /** The version code on offer, once an answer came. */
    @Volatile
    var availableVersionCode: Int? = null
        private set

    fun onUpdateInfoLoaded(appUpdateInfo: AppUpdateInfo, appUpdateManager: AppUpdateManager, activity: Activity) {
        availableVersionCode = appUpdateInfo.availableVersionCode()
        available.value = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
    }
}
