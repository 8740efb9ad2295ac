// Stand-in for androidx.activity.contextaware: told when the activity has its context.
package androidx.activity.contextaware

import android.content.Context

fun interface OnContextAvailableListener {
    fun onContextAvailable(context: Context)
}
