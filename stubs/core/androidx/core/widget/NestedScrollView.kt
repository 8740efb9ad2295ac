// Stand-in for androidx.core.widget.NestedScrollView: a scroll view that takes the frame content velocity.
package androidx.core.widget

import android.content.Context
import android.widget.ScrollView

open class NestedScrollView(context: Context) : ScrollView(context)
