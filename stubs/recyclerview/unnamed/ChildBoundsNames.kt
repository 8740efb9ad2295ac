// Stand-in for RecyclerView's view-bounds check callback under the merged code's names: where a layout manager's children and its own content start and end.
package unnamed

import android.view.View

/** The bounds that a visibility check compares: the parent's content edges and each child's edges. */
interface ChildBoundsCallback {
    fun getChildAt(i: Int): View?
    fun getParentStart(): Int
    fun getParentEnd(): Int
    fun getChildStart(view: View): Int
    fun getChildEnd(view: View): Int
}

/** A RecyclerView child's layout params (margins and decoration insets). */
typealias ItemLayoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams
