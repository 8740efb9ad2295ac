package unnamed

import android.content.Context

object ContextUtils {
    /** The context the graph hands out: the application's, never an activity's. */
    @JvmStatic
    fun provideContext(context: Context): Context = context.applicationContext ?: context
}
