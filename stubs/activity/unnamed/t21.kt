// Stand-in for androidx.activity.compose's setContent layout: the layout params a compose view fills its activity with.
package unnamed

import android.view.ViewGroup

object t21 {
    /** Wrap content both ways, as setContent gives the compose view it installs. */
    @JvmField
    val a: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
