// Stand-in for androidx.core.splashscreen: ro4 installs the splash screen before API 31, ib7 from API 31; nothing is drawn here, so installing only marks it installed. InsetsBuilders makes the empty insets its splash-view remover measures with.
package unnamed

import android.app.Activity

open class ro4(@JvmField val activity: Activity) {
    @JvmField
    var installed = false

    /** Installs the splash screen; it is dismissed as soon as the first frame would draw. */
    open fun m() {
        installed = true
    }
}

class ib7(activity: Activity) : ro4(activity)

/** Builds window insets (an API 29 call, kept apart). */
object InsetsBuilders {
    @JvmStatic
    fun create(): android.view.WindowInsets.Builder = android.view.WindowInsets.Builder()
}
