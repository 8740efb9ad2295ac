/*
 * Receives activity results posted to an Android ResultReceiver and turns them into credential
 * responses or errors for a stored callback. The mode field picks the handling. Mode 0 treats
 * target as a CredentialRequestHolder and parses a sign-in Intent. Mode 1 treats target as a
 * ThreadedCancellationHelper and unpacks a get-credential response. Any other mode just completes
 * a TaskCompletionSource with null. Modes 0 and 1 first let
 * CancellationHelperBase.handleErrorBundle consume error bundles, then check the request code and
 * result code before reading RESULT_DATA. Every outcome is delivered only while the cancellation
 * signal is not cancelled.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Both fields are fixed at construction. The runtime type of target must match what the chosen
 * mode casts it to, or onReceiveResult throws ClassCastException.
 */
class CredentialResultReceiver : ResultReceiver {
    @JvmField
    val mode: Int
    @JvmField
    val target: Any

    /**
     * Always sets mode 2, so a result only completes the given task with null, whatever resultCode
     * and data hold.
     */
    constructor(handler: Handler, source: TaskCompletionSource<*>) : super(handler) {
        mode = 2
        target = source
    }

    /**
     * The caller picks the mode. Mode 0 still casts target to CredentialRequestHolder, so source
     * must be one when mode is 0.
     */
    constructor(source: CancellationHelperBase, handler: Handler, mode: Int) : super(handler) {
        this.mode = mode
        target = source
    }

    /**
     * Runs on the Handler given to the constructor. resultCode follows Activity conventions, where
     * -1 means success and 0 means cancelled.
     */
    override fun onReceiveResult(resultCode: Int, data: Bundle?) {
        when (mode) {
            0 -> {
                // Modes 0 and 1 require a bundle, and a null one throws NullPointerException here.
                val safeData = data!!
                // This function reference to the companion's type-to-exception mapper is passed to
                // handleErrorBundle, which uses it to build the exception for an error bundle.
                val handleDeterminedError = ExceptionMapperReference(
                    2,
                    CancellationHelperBase.companionInstance,
                    CredentialErrorCompanion::class.java,
                    "getCredentialExceptionTypeToException",
                    "getCredentialExceptionTypeToException\$credentials_play_services_auth(Ljava/lang/String;Ljava/lang/String;)Landroidx/credentials/exceptions/GetCredentialException;",
                    0,
                    0
                )
                val source = target as CredentialRequestHolder
                // A true return means the bundle carried an error that is already handled, so
                // nothing else happens.
                if (!CancellationHelperBase.handleErrorBundle(
                        safeData,
                        handleDeterminedError,
                        source.executor(),
                        source.callback(),
                        source.cancellationSignal
                    )
                ) {
                    val requestCode = safeData.getInt("ACTIVITY_REQUEST_CODE")
                    val responseData = safeData.getParcelable<Intent>("RESULT_DATA")
                    // A mismatched request code is only logged, and the callback receives nothing
                    // for this result.
                    if (requestCode != CancellationHelperBase.activityRequestCode) {
                        Log.w(
                            "BeginSignIn",
                            "Returned request code " + CancellationHelperBase.activityRequestCode + " which " + " does not match what was given " + requestCode
                        )
                    } else {
                        val callback = ErrorDelivery(source, 11)

                        val handleCancelledError = source.cancellationSignal
                        // Any non-success code becomes an error. For example, resultCode 0 yields
                        // CancelledError, while a code such as 5 yields an UnknownCredentialError
                        // carrying describeResultCode(5).
                        if (resultCode != -1) {
                            val errorBase = ErrorHolder(0)
                            errorBase.value = UnknownCredentialError(ActivityResults.describeResultCode(resultCode), 3)
                            if (resultCode == 0) {
                                errorBase.value = CancelledError("activity is cancelled by the user.")
                            }

                            val lambda0 = DeferredErrorCall(callback, false, errorBase, 12)
                            // This error is started by a direct invoke call rather than by posting
                            // to source.executor().
                            if (!ThreadedHelper.isCancelled(handleCancelledError)) {
                                lambda0.invoke()
                            }
                        } else {
                            try {
                                // A null requestState throws here and lands in the Throwable
                                // catch, which reports an UnknownCredentialError.
                                Checks.checkNotNull(source.requestState)
                                val response = source.toResponse(SignInCredentials.parse(responseData))

                                val errStoreActivityStartupToken = source.cancellationSignal
                                if (!ThreadedHelper.isCancelled(errStoreActivityStartupToken)) {
                                    source.executor().execute(SignInTask(24, source, response))
                                }
                            } catch (e: StatusException) {
                                val errorBase = ErrorHolder(0)
                                errorBase.value = UnknownCredentialError(e.message, 3)
                                // Status code 16 maps to CancelledError, and codes in
                                // legacyStatusCodes map to an UnknownCredentialError built with 1.
                                // All other codes keep the one built with 3.
                                if (e.statusCode == 16) {
                                    errorBase.value = CancelledError(e.message)
                                } else if (CancellationHelperBase.legacyStatusCodes.contains(e.statusCode)) {
                                    errorBase.value = UnknownCredentialError(e.message, 1)
                                }

                                val errCancelActiveUseCase = source.cancellationSignal
                                if (!ThreadedHelper.isCancelled(errCancelActiveUseCase)) {
                                    source.executor().execute(SignInTask(25, source, errorBase))
                                }
                            } catch (e: GetException) {
                                val errHandleFallbackResponse = source.cancellationSignal
                                if (!ThreadedHelper.isCancelled(errHandleFallbackResponse)) {
                                    source.executor().execute(RequestErrorTask(source, e, 1))
                                }
                            } catch (e: Throwable) {
                                val unknownError = UnknownCredentialError(e.message, 3)

                                val errSetActiveUseCase = source.cancellationSignal
                                if (!ThreadedHelper.isCancelled(errSetActiveUseCase)) {
                                    source.executor().execute(SignInTask(26, source, unknownError))
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                val safeData = data!!
                val handleDeterminedError = ExceptionMapperReference(
                    2,
                    CancellationHelperBase.companionInstance,
                    CredentialErrorCompanion::class.java,
                    "getCredentialExceptionTypeToException",
                    "getCredentialExceptionTypeToException\$credentials_play_services_auth(Ljava/lang/String;Ljava/lang/String;)Landroidx/credentials/exceptions/GetCredentialException;",
                    0,
                    4
                )
                val source = target as ThreadedCancellationHelper
                // A null executor or callback is reported the same way as an unset lateinit
                // property.
                val executor = source.executor
                    ?: throw UninitializedPropertyAccessException("lateinit property executor has not been initialized")
                val callback = source.callback
                    ?: throw UninitializedPropertyAccessException("lateinit property callback has not been initialized")

                if (!CancellationHelperBase.handleErrorBundle(
                        safeData,
                        handleDeterminedError,
                        executor,
                        callback,
                        source.cancellationSignal
                    )
                ) {
                    val requestCode = safeData.getInt("ACTIVITY_REQUEST_CODE")
                    // This typed lookup of the result Intent may return null, which is checked
                    // only after the result code.
                    val responseData = BundleUtils.getParcelable(safeData, "RESULT_DATA", Intent::class.java) as Intent?

                    val executor = source.executor
                        ?: throw UninitializedPropertyAccessException("lateinit property executor has not been initialized")
                    val callback = source.callback
                        ?: throw UninitializedPropertyAccessException("lateinit property callback has not been initialized")
                    val response = source.cancellationSignal
                    // As in mode 0, a mismatch is logged, here under a different tag, and nothing
                    // is delivered.
                    if (requestCode != CancellationHelperBase.activityRequestCode) {
                        Log.w(
                            "GetCredentialController",
                            "Returned request code " + CancellationHelperBase.activityRequestCode + " which " + " does not match what was given " + requestCode
                        )
                    } else if (resultCode != -1) {
                        val errorBase = ErrorHolder(0)
                        errorBase.value = UnknownCredentialError(ActivityResults.describeResultCode(resultCode), 3)
                        if (resultCode == 0) {
                            errorBase.value = CancelledError("activity is cancelled by the user.")
                        }

                        if (!ThreadedHelper.isCancelled(response)) {
                            // The chosen error is cast to GetException before being posted to the
                            // executor.
                            executor.execute(ErrorCallbackTask(callback, errorBase.value as GetException, 0))
                        }
                    } else if (responseData == null) {
                        if (!ThreadedHelper.isCancelled(response)) {
                            executor.execute(NoDataTask(callback, 8))
                        }
                    } else {
                        val sdkInt = Build.VERSION.SDK_INT
                        // On API 34 and above, Api34 reads the response from the Intent. Below
                        // that, the response is unpacked by hand from extras.
                        val response4 = if (sdkInt >= 34) {
                            Api34.responseFromIntent(responseData)
                        } else {
                            val responseBundle = responseData.getBundleExtra("android.service.credentials.extra.GET_CREDENTIAL_RESPONSE")

                            // A response is built only when the response bundle, its credential
                            // type and its credential data bundle are all present. If any piece is
                            // missing, the result is null and control falls through to the
                            // exception path.
                            if (responseBundle != null) {
                                val credentialType = responseBundle.getString("androidx.credentials.provider.extra.EXTRA_CREDENTIAL_TYPE")
                                if (credentialType != null) {
                                    val responseCredentialBundle = responseBundle.getBundle("androidx.credentials.provider.extra.EXTRA_CREDENTIAL_DATA")
                                    if (responseCredentialBundle != null) {
                                        CredentialResponse(Asserts.createCredential(responseCredentialBundle, credentialType))
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        }

                        if (response4 != null) {
                            if (!ThreadedHelper.isCancelled(response)) {
                                executor.execute(ResultTask(7, callback, response4))
                            }
                        } else {
                            // With no response, the Intent is read for an exception instead, again
                            // through Api34 on API 34 and above.
                            val exception = if (sdkInt >= 34) {
                                Api34.exceptionFromIntent(responseData)
                            } else {
                                val defaultCode = GetException.defaultCode
                                val exceptionBundle = responseData.getBundleExtra("android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION")
                                // A missing exception bundle leaves exception null, and that null
                                // is still posted through ErrorCallbackTask.
                                if (exceptionBundle == null) {
                                    null
                                } else {
                                    val exceptionType = exceptionBundle.getString("androidx.credentials.provider.extra.CREATE_CREDENTIAL_EXCEPTION_TYPE")
                                    // An exception bundle without a type reports an argument
                                    // failure and returns without notifying the callback.
                                    if (exceptionType == null) {
                                        CoroutineLogger.failArgument("Bundle was missing exception type.")
                                        return
                                    }

                                    val msg = exceptionBundle.getCharSequence("androidx.credentials.provider.extra.CREATE_CREDENTIAL_EXCEPTION_MESSAGE")
                                    // Builds the exception from its type string and optional
                                    // message.
                                    CredentialExceptions.fromType(msg, exceptionType)
                                }
                            }

                            if (!ThreadedHelper.isCancelled(response)) {
                                executor.execute(ErrorCallbackTask(callback, exception, 1))
                            }
                        }
                    }
                }
            }

            else -> {
                // Any mode other than 0 or 1 ignores resultCode and data. trySetResult leaves an
                // already completed task unchanged.
                @Suppress("UNCHECKED_CAST")
                (target as TaskCompletionSource<Any?>).trySetResult(null)
            }
        }
    }
}
