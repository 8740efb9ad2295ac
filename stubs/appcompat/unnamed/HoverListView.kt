// Stand-in for appcompat's drop-down list view: the list of a popup that tracks the hovered item; the pending
// hover runnable (TaskRunnable2 kind 7) clears itself and refreshes the drawable state.
package unnamed

import android.content.Context
import android.widget.ListView

open class HoverListView(context: Context) : ListView(context) {
    @JvmField var resolveHoverRunnable: Runnable? = null

    public override fun drawableStateChanged() {
        super.drawableStateChanged()
    }
}
