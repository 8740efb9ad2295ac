package unnamed

/** A sign-in credential: email and password, or a Google or Facebook token. */
sealed class NavigationRecord

/** Email ([b]) and password ([c]). */
data class EmailCredential(@JvmField val b: String, @JvmField val c: String) : NavigationRecord()

/** A Google id token ([b]). */
data class GoogleCredential(@JvmField val b: String) : NavigationRecord()

/** A Facebook access token ([b]). */
data class FacebookCredential(@JvmField val b: String) : NavigationRecord()
