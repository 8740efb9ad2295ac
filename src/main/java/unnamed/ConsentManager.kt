/*
 * Turns User Messaging Platform consent calls into suspend functions. Each call resumes its
 * continuation with a Result through a listener or callback object. requestConsentInfo and
 * showConsentForm only log a failure through the primary dependency and never throw it.
 * showPrivacyOptions hands its Result back to the caller.
 */
package unnamed

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.suspendCancellableCoroutine

class ConsentManager(private val dependencies: FlexibleWrapper) {

    suspend fun requestConsentInfo(activity: Activity): Boolean {
        requestConsentInfoUpdate(activity)
            .exceptionOrNull()
            ?.let { throwable ->
                (dependencies.primary as Logger3).log("CmpManager", "requestConsentInfo failed: ${throwable.message}")
            }

        // This line is reached even when the update failed. The answer then rests on whatever
        // consent state the SDK already has.
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity.application)
        return consentInformation.canRequestAds()
    }

    /**
     * Suspends until one of the two listeners resumes the continuation. The update listener
     * handles success and the error listener handles failure.
     */
    suspend fun requestConsentInfoUpdate(activity: Activity) = suspendCancellableCoroutine<Result<Unit>> { cont ->
        val params = ConsentRequestParameters.Builder().build()
        
        UserMessagingPlatform.getConsentInformation(activity.application).requestConsentInfoUpdate(
            activity,
            params,
            ConsentUpdateListener(cont),
            ConsentErrorListener(this, cont)
        )
    }

    suspend fun showConsentForm(activity: Activity) {
        // The Result is used only to log a failure. The function returns Unit in either case.
        suspendCancellableCoroutine<Result<Unit>> { cont ->
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentFormCallback(this, cont))
        }.exceptionOrNull()?.let { throwable ->
            (dependencies.primary as Logger3).log("CmpManager", "showConsentForm failed: ${throwable.message}")
        }
    }

    suspend fun showPrivacyOptions(activity: Activity): Result<Unit> {
        return suspendCancellableCoroutine { cont ->
            UserMessagingPlatform.showPrivacyOptionsForm(activity, PrivacyOptionsCallback(this, cont))
        }
    }
}
