// Stand-in for androidx.appcompat.widget: toolbar, its menu view and the search view.
package androidx.appcompat.widget

import android.content.Context
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.LinearLayout

open class Toolbar(context: Context) : FrameLayout(context)

open class ActionMenuView(context: Context) : LinearLayout(context)

open class SearchView(context: Context) : LinearLayout(context) {
    open class SearchAutoComplete(context: Context) : AutoCompleteTextView(context)
}
