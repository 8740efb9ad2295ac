// Stand-in for the Mintegral (Mbridge) SDK's pager base of its rolling view: keeps its scroll state and lays its
// pages out again when populated.
package unnamed

import android.content.Context
import android.widget.FrameLayout

open class RollingPager(context: Context) : FrameLayout(context) {
    var scrollState = 0
        private set

    fun setScrollState(state: Int) {
        scrollState = state
    }

    fun populate() {
        requestLayout()
    }
}
