package unnamed

import android.util.Log

/** Writes debug lines to the log under their tag. */
open class TagLogger {
    open fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
