package unnamed

import android.app.Application
import android.content.Context

object AndroidUtils {
    /** The application that [context] belongs to. */
    @JvmStatic
    fun getApplication(context: Context): Application = context.applicationContext as Application

    /** The same, as the view models' graph names it. */
    @JvmStatic
    fun asApplication(context: Context): Application = getApplication(context)
}
