// Stand-in for androidx.core's WindowInsetsControllerCompat implementations (renamed): the API 30+ one over the
// window's insets controller and the older one over the view's system UI flags, each for one view.
package unnamed

import android.view.View

/** The insets controller of API 30 and later; [view] is the view whose window it controls. */
class InsetsControllerApi30(initialView: View) {
    @JvmField
    var view: View? = initialView
}

/** The insets controller of releases before API 30, for [view]. */
class InsetsControllerLegacy(@JvmField val view: View)
