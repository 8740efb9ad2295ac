// Stand-in for androidx.appcompat.widget: toolbar, its menu view and the search view.
package androidx.appcompat.widget

import android.content.Context
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.LinearLayout
import unnamed.OverflowMenuPresenter

open class Toolbar(context: Context) : FrameLayout(context) {
    /** The menu view, once the toolbar has one. */
    @JvmField var a: ActionMenuView? = null
}

open class ActionMenuView(context: Context) : LinearLayout(context) {
    /** The presenter of the overflow menu, once the menu has one. */
    @JvmField var s: OverflowMenuPresenter? = null
}

open class SearchView(context: Context) : LinearLayout(context) {
    open class SearchAutoComplete(context: Context) : AutoCompleteTextView(context) {
        /** Set when the soft keyboard is to be shown once the view can take it. */
        @JvmField var f = false
    }
}
