// Stand-in for Play Core in-app review (renamed): the review service that the code drives; the Play Store is never bound, so no review is ever offered.
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.IInterface
import android.os.Process
import android.os.ResultReceiver
import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource

/** A Play Core logger: messages go to the log under "PlayCore", prefixed with its tag. */
class TaggedLogger(val tag: String, val kind: Int) {
    fun info(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", PlayLogger.format(tag, String.format(format, *args)))
        }
    }
}

object PlayLogger {
    @JvmStatic
    fun format(tag: String, message: String): String =
        "UID: [${Process.myUid()}]  PID: [${Process.myPid()}] $tag : $message"
}

/** The base of the callbacks that a Play service calls back through, by kind. */
open class CallbackBinder(val kind: Int) : Binder(), IInterface {
    override fun asBinder(): IBinder = this
}

/** The connection to the Play Store's review service, whose requests run on its handler. */
class ReviewBinding(private val handler: Handler) {
    fun handler(): Handler = handler
}

/** The review service of [context]'s package; [binding] stays null: no Play Store is bound. */
class ReviewService(context: Context) {
    val packageName: String = context.packageName
    val binding: ReviewBinding? = null

    companion object {
        @JvmField
        val logger = TaggedLogger("ReviewService", 0)
    }
}

/** The review errors' messages and their anchors in the error-code reference, by code. */
object ReviewErrors {
    @JvmField
    val messages: HashMap<Int, String> = hashMapOf(
        -1 to "The Play Store app is either not installed or not the official version.",
        -100 to "Retry with an exponential backoff. Consider filing a bug if fails consistently.",
    )

    @JvmField
    val anchors: HashMap<Int, String> = hashMapOf(
        -1 to "PLAY_STORE_NOT_FOUND",
        -100 to "INTERNAL_ERROR",
    )
}

/** What a review request gives: the intent that shows the review, or a no-op. */
abstract class ReviewTicket

class ReviewTicketImpl(val pendingIntent: PendingIntent?, val isNoOp: Boolean) : ReviewTicket()

/** Completes a review request's task with the ticket that the service sends back. */
class ReviewRequestCallback(
    val service: ReviewService,
    val source: TaskCompletionSource<Any?>,
    val target: TaskCompletionSource<Any?>,
) : CallbackBinder(6) {
    fun onGetLaunchReviewFlowInfo(bundle: Bundle) {
        @Suppress("DEPRECATION")
        val intent = bundle.getParcelable<PendingIntent>("confirmation_intent")
        target.trySetResult(ReviewTicketImpl(intent, bundle.getBoolean("is_review_no_op")))
    }
}

/** Asks the bound review service for a review flow; without a Play Store the answer is a no-op ticket. */
class ReviewRequestTask(
    val binding: ReviewBinding?,
    val source: TaskCompletionSource<Any?>,
    val target: TaskCompletionSource<Any?>,
    val callback: ReviewRequestCallback,
) : Runnable {
    override fun run() {
        ReviewService.logger.info("requestInAppReview (%s)", callback.service.packageName)
        val answer = Bundle()
        answer.putBoolean("is_review_no_op", true)
        callback.onGetLaunchReviewFlowInfo(answer)
    }
}

/** Completes the dialog's task when the dialog activity reports back. */
class DialogResultReceiver(handler: Handler, val source: TaskCompletionSource<Any?>) : ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        source.trySetResult(null)
    }
}
