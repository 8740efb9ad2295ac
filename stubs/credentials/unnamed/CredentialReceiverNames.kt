// Stand-in for androidx.credentials' Play services provider (renamed): the pieces its controllers' result receiver (CredentialResultReceiver) uses to read the hidden activity's result and report it to the request's callback.
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Parcelable
import java.util.concurrent.Executor

/** A get-credential failure. */
typealias GetException = CredentialError

/** A get-credential failure by kind (1 interrupted, 3 unknown). */
typealias UnknownCredentialError = CredentialFailure

/** The user cancelled the request. */
typealias CancelledError = CredentialCancellationException

/** The cancellation check, as the result receiver names it. */
typealias ThreadedHelper = CancellationChecks

/** A credential request's callback: its response or its failure. */
interface CancellationCallback {
    fun onResult(result: CredentialResponse)

    fun onError(error: CredentialError?)
}

/** Maps the provider's error types to exceptions. */
class CredentialErrorCompanion {
    fun getCredentialExceptionTypeToException(type: String?, message: String?): CredentialError =
        StringPairEvaluator.evaluate(type, message)
}

/** A reference to [CredentialErrorCompanion.getCredentialExceptionTypeToException] on [receiver]; [kind] tells the controller that made it (0 begin-sign-in, 4 get-credential). */
class ExceptionMapperReference(
    @JvmField val arity: Int,
    @JvmField val receiver: CredentialErrorCompanion,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : (String?, String?) -> CredentialError {
    override fun invoke(type: String?, message: String?): CredentialError =
        receiver.getCredentialExceptionTypeToException(type, message)
}

/** A mutable slot for the error a result turns into; [kind] is its origin (0: an activity result). */
class ErrorHolder(@JvmField val kind: Int) {
    @JvmField
    var value: Any? = null
}

/** The begin-sign-in controller: where its callbacks run, its cancellation signal and the request it sent. */
class CredentialRequestHolder(
    @JvmField val context: Context,
    private val executor: Executor,
    private val callback: CancellationCallback,
) : CancellationHelperBase() {
    @JvmField
    var cancellationSignal: CancellationSignal? = null

    /** The request in flight; null when none was sent. */
    @JvmField
    var requestState: Any? = null

    fun executor(): Executor = executor

    fun callback(): CancellationCallback = callback

    /** The sign-in credential as a Google ID token credential response. */
    fun toResponse(credential: Bundle): CredentialResponse =
        CredentialResponse(CustomCredentialData(GOOGLE_ID_TOKEN_TYPE, credential))

    companion object {
        const val GOOGLE_ID_TOKEN_TYPE = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
    }
}

/** Hands a begin-sign-in error ([kind] 11) to [source]'s callback on its executor. */
class ErrorDelivery(@JvmField val source: CredentialRequestHolder, @JvmField val kind: Int) : (CredentialError?) -> Unit {
    override fun invoke(error: CredentialError?) {
        source.executor().execute(SignInTask(25, source, ErrorHolder(0).also { it.value = error }))
    }
}

/** Calls [delivery] with the error in [holder] ([kind] 12); [flag] is kept as given. */
class DeferredErrorCall(
    @JvmField val delivery: (CredentialError?) -> Unit,
    @JvmField val flag: Boolean,
    @JvmField val holder: ErrorHolder,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        delivery(holder.value as CredentialError?)
    }
}

/** A begin-sign-in callback step: 24 result, 25 the error in an ErrorHolder, 26 an error. */
class SignInTask(@JvmField val kind: Int, @JvmField val source: CredentialRequestHolder, @JvmField val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            24 -> source.callback().onResult(value as CredentialResponse)
            25 -> source.callback().onError((value as ErrorHolder).value as CredentialError?)
            else -> source.callback().onError(value as CredentialError?)
        }
    }
}

/** Hands [error] to [source]'s callback. */
class RequestErrorTask(@JvmField val source: CredentialRequestHolder, @JvmField val error: CredentialError, @JvmField val kind: Int) : Runnable {
    override fun run() {
        source.callback().onError(error)
    }
}

/** Hands [response] to [callback] ([kind] 7). */
class ResultTask(@JvmField val kind: Int, @JvmField val callback: CancellationCallback, @JvmField val response: CredentialResponse) : Runnable {
    override fun run() {
        callback.onResult(response)
    }
}

/** Hands [error] to [callback]. */
class ErrorCallbackTask(@JvmField val callback: CancellationCallback, @JvmField val error: CredentialError?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        callback.onError(error)
    }
}

/** Tells [callback] that the activity returned no data ([kind] 8). */
class NoDataTask(@JvmField val callback: CancellationCallback, @JvmField val kind: Int) : Runnable {
    override fun run() {
        callback.onError(CredentialFailure("The activity returned no response data.", 3))
    }
}

object BundleUtils {
    /** The parcelable under [key] if it is a [type]. */
    @JvmStatic
    fun getParcelable(bundle: Bundle, key: String, type: Class<*>): Any? {
        @Suppress("DEPRECATION")
        val value = bundle.getParcelable<Parcelable>(key)
        return if (type.isInstance(value)) value else null
    }
}

object ActivityResults {
    /** The message for an activity that finished with [resultCode] other than RESULT_OK. */
    @JvmStatic
    fun describeResultCode(resultCode: Int): String = "The activity finished with result code $resultCode, not RESULT_OK."
}

/** Reads the sign-in result the hidden activity returned. */
object SignInCredentials {
    /** The sign-in credential in [intent]; a missing one fails with status 10 (developer error). */
    @JvmStatic
    fun parse(intent: Intent?): Bundle =
        intent?.getBundleExtra("SIGN_IN_CREDENTIAL") ?: throw StatusException(null, 10)
}

/** Get-credential exceptions by the provider's exception type. */
object CredentialExceptions {
    @JvmStatic
    fun fromType(message: CharSequence?, type: String): CredentialError {
        val text = message?.toString()
        return when {
            type.endsWith("USER_CANCELED") -> CredentialCancellationException(text)
            type.endsWith("INTERRUPTED") -> CredentialFailure(text, 1)
            type.endsWith("NO_CREDENTIAL") -> CredentialFailure(text, 5)
            else -> CredentialFailure(text, 3)
        }
    }
}

/** The get-credential result as API 34's credential service puts it on the intent. */
object Api34 {
    @JvmStatic
    fun responseFromIntent(intent: Intent): CredentialResponse? {
        val bundle = intent.getBundleExtra("android.service.credentials.extra.GET_CREDENTIAL_RESPONSE") ?: return null
        val type = bundle.getString("androidx.credentials.provider.extra.EXTRA_CREDENTIAL_TYPE") ?: return null
        val data = bundle.getBundle("androidx.credentials.provider.extra.EXTRA_CREDENTIAL_DATA") ?: return null
        return CredentialResponse(Asserts.createCredential(data, type))
    }

    @JvmStatic
    fun exceptionFromIntent(intent: Intent): CredentialError? {
        val bundle = intent.getBundleExtra("android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION") ?: return null
        val type = bundle.getString("androidx.credentials.provider.extra.CREATE_CREDENTIAL_EXCEPTION_TYPE") ?: return null
        return CredentialExceptions.fromType(bundle.getCharSequence("androidx.credentials.provider.extra.CREATE_CREDENTIAL_EXCEPTION_MESSAGE"), type)
    }
}

/** A credential of [type] with [data]. */
fun Asserts.createCredential(data: Bundle, type: String): Any = CustomCredentialData(type, data)
