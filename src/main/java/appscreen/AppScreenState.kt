package appscreen

import android.net.Uri
import notifications.InAppNotification

/** The app screen's state: the in-app notification on show, and the deep link still to open. */
data class AppScreenState(
    val notification: InAppNotification?,
    val deepLink: Uri?
)

/** Reduces an in-app notification into the state: it is the one on show. */
object AppScreenReducer : (AppScreenState, InAppNotification) -> AppScreenState {
    override fun invoke(state: AppScreenState, notification: InAppNotification): AppScreenState =
        state.copy(notification = notification)
}
