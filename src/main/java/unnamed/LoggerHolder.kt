package unnamed

import android.util.Log

/** The log that billing writes its requests and results to. */
open class LoggerHolder {
    val logger = Logger()

    class Logger {
        fun log(tag: String, message: String) {
            Log.d(tag, message)
        }
    }
}
