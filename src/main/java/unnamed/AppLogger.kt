package unnamed

import android.util.Log

/** The app's log: debug lines and what the app reports, under a tag. */
open class AppLogger {
    open fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    open fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
