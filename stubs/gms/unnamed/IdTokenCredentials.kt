// Stand-in for Google Identity's Google ID token credential (renamed): the Google user and the ID token that a credential's data holds.
package unnamed

import android.net.Uri
import android.os.Bundle

class IdTokenCredentials(
    val id: String,
    val idToken: String,
    val displayName: String?,
    val profilePictureUri: Uri?,
) {
    companion object {
        private const val PREFIX = "com.google.android.libraries.identity.googleid."

        /** Reads the credential data; a missing id or token is refused. */
        @JvmStatic
        fun fromBundle(data: Bundle): IdTokenCredentials {
            val id = data.getString(PREFIX + "BUNDLE_KEY_ID")
            val idToken = data.getString(PREFIX + "BUNDLE_KEY_ID_TOKEN")
            require(!id.isNullOrEmpty()) { "id should not be empty" }
            require(!idToken.isNullOrEmpty()) { "idToken should not be empty" }
            val picture = data.getString(PREFIX + "BUNDLE_KEY_PROFILE_PICTURE_URI")
            return IdTokenCredentials(
                id,
                idToken,
                data.getString(PREFIX + "BUNDLE_KEY_DISPLAY_NAME"),
                picture?.let { Uri.parse(it) },
            )
        }
    }
}
