package unnamed

import android.content.Context
import android.util.Log

/** The app's debug log: one line per call, under a tag; it knows the app's context when given one. */
class Logger3 @JvmOverloads constructor(private val appContext: Context? = null) : LogSink {
    /** The graph builds the app's log with the app's coroutine settings too. */
    constructor(appContext: Context?, config: AppConfig) : this(appContext)

    val context: Context
        get() = appContext ?: error("Logger3 has no context")

    fun log(tag: String, message: String?) {
        Log.d(tag, message.toString())
    }

    override fun debug(tag: String, message: String?) = log(tag, message)
}

/** FlexibleWrapper's name for the debug log. */
typealias DebugLogger = Logger3
