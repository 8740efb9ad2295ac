package unnamed

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.briroto.video.ui.AppActivity

/** Injects the activity's fields from its component once, when the activity has its context. */
class AppActivityContextListener(private val activity: AppActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (activity.injected) return
        activity.injected = true
        (activity.b() as ActivityComponentImpl).injectAppActivity(activity)
    }
}
