// Stand-in for the credential manager with its Google Play services provider (renamed): a sign-in service that answers with this device's Google account and a fresh ID token.
package unnamed

import android.app.Activity
import android.os.Bundle
import java.util.UUID

/** What the app asks the credential manager for: its credential options. */
class CredentialRequest(val credentialOptions: List<Any>)

/** A provider-defined credential: its type and its data. */
class CustomCredentialData(val type: String, val data: Bundle)

/** The credential that a request got. */
class CredentialResponse(val credential: Any)

/** The user closed the credential picker. */
class CredentialCancellationException(message: String?) : CredentialError(message)

object CredentialCalls {
    private const val GOOGLE_ID = "com.google.android.libraries.identity.googleid."

    /** The one Google account signed in on this device. */
    private val accountId = "user-" + UUID.randomUUID().toString().substring(0, 8) + "@gmail.example"

    /**
     * Answers with a Google ID token credential for the device's account: a new token for each
     * request. A request without options has nothing to answer.
     */
    @JvmStatic
    suspend fun getCredential(activity: Activity, request: CredentialRequest): CredentialResponse {
        if (request.credentialOptions.isEmpty()) {
            throw IllegalArgumentException("credentialOptions should not be empty")
        }
        val data = Bundle()
        data.putString(GOOGLE_ID + "BUNDLE_KEY_ID", accountId)
        data.putString(GOOGLE_ID + "BUNDLE_KEY_ID_TOKEN", "google-id-token." + UUID.randomUUID())
        data.putString(GOOGLE_ID + "BUNDLE_KEY_DISPLAY_NAME", accountId.substringBefore('@'))
        return CredentialResponse(CustomCredentialData(GOOGLE_ID + "TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", data))
    }
}
