// Stand-in for androidx.credentials play-services' sign-in controller (renamed): what a begin-sign-in request needs to show the hidden activity and report back.
package unnamed

import android.content.Context
import android.os.CancellationSignal
import android.os.ResultReceiver
import java.util.concurrent.Executor

/** One sign-in request: the context it started from, where the hidden activity reports, and where callbacks run. */
class SignInController(
    @JvmField val context: Context,
    @JvmField val resultReceiver: ResultReceiver,
    private val executor: Executor,
    @JvmField val callback: Any?,
) {
    fun callbackExecutor(): Executor = executor

    fun getCallback(): Any? = callback
}

/** The same controller as TaskRunnable names it. */
typealias SelectorLauncher = SignInController

/** Whether a request's cancellation signal has fired. */
object CancellationChecks {
    @JvmStatic
    fun isCancelled(signal: CancellationSignal?): Boolean = signal != null && signal.isCanceled
}

/** Fills the intent that starts the hidden sign-in activity. */
object HiddenActivityIntents {
    /** Puts the receiver (parcelled) and the request type on the intent. */
    @JvmStatic
    fun addResultReceiver(receiver: ResultReceiver, intent: android.content.Intent, type: String) {
        intent.putExtra("TYPE", type)
        intent.putExtra("ACTIVITY_REQUEST_CODE", 1)
        intent.putExtra("RESULT_RECEIVER", toIpcFriendly(receiver))
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun toIpcFriendly(receiver: ResultReceiver): ResultReceiver {
        val parcel = android.os.Parcel.obtain()
        receiver.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = ResultReceiver.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        return copy
    }
}
