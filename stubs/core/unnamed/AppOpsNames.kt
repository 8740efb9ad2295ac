// Stand-in for AndroidX core's app-ops helpers under their shortened name: the package name that app ops are noted under.
package unnamed

import android.content.Context

object gx {
    @JvmStatic fun h(context: Context): String = context.opPackageName
}
