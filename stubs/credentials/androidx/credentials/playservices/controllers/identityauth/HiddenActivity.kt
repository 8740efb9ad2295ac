// Stand-in for androidx.credentials.playservices (hidden sign-in activity): finishes at once, since no sign-in UI runs here.
package androidx.credentials.playservices.controllers.identityauth

import android.app.Activity
import android.os.Bundle

open class HiddenActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
