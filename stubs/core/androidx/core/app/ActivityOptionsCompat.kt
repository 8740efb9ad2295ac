// Stand-in for androidx.core.app.ActivityOptionsCompat: options for starting an activity, as the platform's bundle.
package androidx.core.app

import android.app.ActivityOptions
import android.os.Bundle

open class ActivityOptionsCompat private constructor(private val options: ActivityOptions?) {
    open fun toBundle(): Bundle? = options?.toBundle()

    companion object {
        @JvmStatic
        fun makeBasic(): ActivityOptionsCompat = ActivityOptionsCompat(ActivityOptions.makeBasic())
    }
}
