// Stand-in for R8-merged statics (kf1): G is Play Core's AppUpdateManagerFactory.create, Z Compose's painterResource; others add theirs here.
package unnamed

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

object kf1 {
    /** The in-app update manager for context. */
    @JvmStatic
    fun G(context: Context): AppUpdateManager = AppUpdateManagerFactory.create(context)

    /** The painter of drawable id, remembered by the composition. */
    @JvmStatic
    fun Z(id: Int, changed: Int, composer: Composer): ResourcePainter = PainterResources.painterResource(id, changed, composer)
}
