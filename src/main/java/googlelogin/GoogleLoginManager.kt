/*
 * Gets an ID token from the credential manager through the current activity, then signs in with it
 * through the auth repository. mapCatching rethrows that sign-in's failure, so a failure at either
 * stage ends as a failed Result.
 */
package googlelogin

import unnamed.ActivityHolder
import unnamed.AuthRepository
import unnamed.CredentialCalls
import unnamed.CredentialRequest
import unnamed.CustomCredentialData
import unnamed.GoogleCredential
import unnamed.GoogleCredentialRequest
import unnamed.IdTokenCredentials

/** Google sign-in: asks the credential manager for the device's Google account, then signs in with its ID token. */
class GoogleLoginManager(
    private val currentActivityProvider: ActivityHolder,
    private val authRepository: AuthRepository
) {
    suspend fun signIn(): Result<Unit> = runCatching {
        // Without a current activity this throws, and signIn returns a failed Result.
        val activity = checkNotNull(currentActivityProvider.activity) { "No current activity" }
        val response = CredentialCalls.getCredential(activity, CredentialRequest(listOf(GoogleCredentialRequest())))
        val credential = response.credential as CustomCredentialData
        IdTokenCredentials.fromBundle(credential.data).idToken
    }.mapCatching { idToken -> authRepository.signInWith(GoogleCredential(idToken)).getOrThrow() }
}
