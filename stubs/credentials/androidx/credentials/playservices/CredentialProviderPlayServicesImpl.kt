// Stand-in for androidx.credentials.playservices: the provider class and the activity that hosts its sign-in.
package androidx.credentials.playservices

import android.content.Context

class CredentialProviderPlayServicesImpl(val context: Context) {
    companion object
}
