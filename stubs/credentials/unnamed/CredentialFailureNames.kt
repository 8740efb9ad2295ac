// Stand-in for androidx.credentials play-services' failure handling (renamed): which Play services status codes count as an interrupted request, and the step that hands an error to the request's callback.
package unnamed

import android.os.Bundle
import android.os.CancellationSignal
import java.util.concurrent.Executor

/** A credential request controller's base: the request code and failure handling its result receiver shares. */
abstract class CancellationHelperBase {
    companion object {
        /** The status codes after which a request may be tried again: 7 network error, 8 internal error. */
        @JvmField
        val interruptedCodes: Set<Int> = setOf(7, 8)

        /** The same codes as the begin-sign-in path names them. */
        @JvmField
        val legacyStatusCodes: Set<Int> = interruptedCodes

        /** The request code the hidden activity is started with (HiddenActivityIntents puts it on the intent). */
        @JvmField
        val activityRequestCode: Int = 1

        /** Turns an error type and message from a result bundle into the request's exception. */
        @JvmField
        val companionInstance: CredentialErrorCompanion = CredentialErrorCompanion()

        /**
         * If [data] reports a failure ("FAILURE_RESPONSE"), maps its "EXCEPTION_TYPE" and
         * "EXCEPTION_MESSAGE" through [mapper] and hands the error to [callback] on [executor],
         * unless [signal] was cancelled; returns whether it did so.
         */
        @JvmStatic
        fun handleErrorBundle(
            data: Bundle,
            mapper: (String?, String?) -> CredentialError,
            executor: Executor,
            callback: CancellationCallback,
            signal: CancellationSignal?,
        ): Boolean {
            if (!data.getBoolean("FAILURE_RESPONSE")) {
                return false
            }
            val error = mapper(data.getString("EXCEPTION_TYPE"), data.getString("EXCEPTION_MESSAGE"))
            if (!CancellationChecks.isCancelled(signal)) {
                executor.execute(ErrorCallbackTask(callback, error, 2))
            }
            return true
        }
    }
}

/** Tells [controller]'s callback of [error] (kind 2: a begin-sign-in failure), as the callback's error type. */
class ErrorDispatch(@JvmField val controller: SignInController, @JvmField val error: CredentialError, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val type = when (error) {
            is CredentialFailure -> error.kind
            else -> 0
        }
        (controller.getCallback() as SelectorCallbackImpl).onError(SelectorError(error.message, type))
    }
}
