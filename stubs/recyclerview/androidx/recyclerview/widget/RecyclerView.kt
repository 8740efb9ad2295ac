// Stand-in for androidx.recyclerview: a view group whose holders keep their item views.
package androidx.recyclerview.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout

open class RecyclerView(context: Context) : FrameLayout(context) {
    abstract class ViewHolder(@JvmField val itemView: View)

    /** A child's layout params: margins and the insets its item decorations add around it. */
    open class LayoutParams(width: Int, height: Int) : android.view.ViewGroup.MarginLayoutParams(width, height) {
        @JvmField val decorInsets = android.graphics.Rect()
    }

    abstract class LayoutManager {
        var width: Int = 0
        var paddingLeft: Int = 0
        var paddingRight: Int = 0
        private val children = ArrayList<View>()

        fun getChildAt(index: Int): View? = children.getOrNull(index)
    }
}

class StaggeredGridLayoutManager(var spanCount: Int, var orientation: Int) : RecyclerView.LayoutManager() {
    /** Checks the spans for gaps and fixes them; true when a relayout was asked for. No spans are laid out here, so there are none. */
    fun t0(): Boolean = false
}
