package unnamed

import android.app.Application
import android.content.res.Resources

/** The app's resources (texts and the like), from the application. */
class AppResources(@JvmField val application: Application) {
    val resources: Resources
        get() = application.resources
}
