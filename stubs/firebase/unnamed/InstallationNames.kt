// Stand-in for Firebase Installations and Sessions names as the merged code gives them: the
// installations service, its token result, and the id pair (installation id, auth token) a session keeps.
package unnamed

typealias Installations = com.google.firebase.installations.FirebaseInstallations
typealias InstallationsImpl = com.google.firebase.installations.FirebaseInstallations
typealias InstallationToken = com.google.firebase.installations.InstallationTokenResult

data class InstallationId(val fid: String, val authToken: String)
