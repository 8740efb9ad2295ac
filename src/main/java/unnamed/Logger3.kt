package unnamed

import android.util.Log

/** The app's debug log: one line per call, under a tag. */
class Logger3 {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
