// Stand-in for Play Billing (renamed): BillingLog, the client's logging and the reading of a response from an intent.
package unnamed

import android.content.Intent
import android.util.Log
import com.android.billingclient.api.BillingResult

object BillingLog {
    @JvmStatic
    @JvmOverloads
    fun warn(tag: String, message: String, error: Throwable? = null) {
        Log.w(tag, message, error)
    }

    /** The response code and debug message that a billing activity put in its result intent. */
    @JvmStatic
    fun readResponse(intent: Intent?, tag: String): BillingResult {
        if (intent == null) {
            warn(tag, "Got null intent!")
            return BillingResult(6, "An internal error occurred.")
        }
        val extras = intent.extras
        val code = extras?.get("RESPONSE_CODE")
        val responseCode = when (code) {
            null -> 0
            is Int -> code
            is Long -> code.toInt()
            else -> {
                warn(tag, "Unexpected type for bundle response code: ${code.javaClass.name}")
                6
            }
        }
        return BillingResult(responseCode, extras?.getString("DEBUG_MESSAGE") ?: "")
    }
}

/** True when the billing service answered OK. */
fun isSuccess(result: BillingResult): Boolean = result.responseCode == BillingResult.OK

object Requirements {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
