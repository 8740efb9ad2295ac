package unnamed

import android.app.Application
import android.content.Context

object AndroidUtils {
    /** The application that [context] belongs to. */
    @JvmStatic
    fun getApplication(context: Context): Application = context.applicationContext as Application
}
