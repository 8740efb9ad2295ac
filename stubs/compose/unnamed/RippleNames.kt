// Stand-in for Compose material's Android ripple hosts as IndicatorLayout (the ripple container) names them: the views it lends to ripples and the map of which ripple holds which view. The renderer stand-in draws no ripples: the hosts are plain views.
package unnamed

import android.content.Context
import android.view.View

/** A view a ripple draws on (RippleHostView); draws nothing here. */
class IndicatorItem(context: Context) : View(context)

/** Which ripple holds which host view (RippleHostMap); [kind] is the merged class's selector. */
class RippleHostMap(@JvmField val kind: Int)
