package unnamed

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** A consent step's error, with the consent platform's message. */
private fun FormError.toFailure(): Result<Unit> = Result.failure(IllegalStateException(message))

/** Resumes [manager]'s waiting consent-info request with the update's error. */
class ConsentErrorListener(
    private val manager: ConsentManager,
    private val continuation: CancellableContinuation<Result<Unit>>
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(error: FormError) {
        continuation.resume(error.toFailure())
    }
}

/** Resumes [manager]'s waiting consent form: Unit when dismissed without an error. */
class ConsentFormCallback(
    private val manager: ConsentManager,
    private val continuation: CancellableContinuation<Result<Unit>>
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        continuation.resume(error?.toFailure() ?: Result.success(Unit))
    }
}

/** Resumes [manager]'s waiting privacy-options form: Unit when dismissed without an error. */
class PrivacyOptionsCallback(
    private val manager: ConsentManager,
    private val continuation: CancellableContinuation<Result<Unit>>
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        continuation.resume(error?.toFailure() ?: Result.success(Unit))
    }
}
