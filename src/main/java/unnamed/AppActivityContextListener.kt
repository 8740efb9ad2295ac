package unnamed

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.briroto.video.AppDelegate
import com.briroto.video.ui.AppActivity

/** Fills the activity's fields from its component once, when the activity has its context. */
class AppActivityContextListener(private val activity: AppActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (activity.injected) return
        activity.injected = true
        val component = activity.b() as ActivityComponentImpl
        val app = activity.application as AppDelegate
        val singletonComponent = component.singletonComponent
        // The deep links manager (binding 18) and the current-activity holder (binding 17) are the app's.
        activity.deepLinksManager = singletonComponent.productSyncProvider.get() as DeepLinksManager
        activity.appUpdateManager = app.inAppUpdateManager
        activity.appStartupTimeManager = app.startupTimeManager
        activity.appActivityLifecycle = AppActivityLifecycle(app.startupTimeManager)
        activity.activityDependency = singletonComponent.activityHolderProvider.get() as ActivityDependency
    }
}
