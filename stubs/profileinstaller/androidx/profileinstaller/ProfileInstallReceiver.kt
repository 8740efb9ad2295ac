// Stand-in for androidx.profileinstaller: the receiver that answers profile-install requests with a result code.
package androidx.profileinstaller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class ProfileInstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        setResultCode(0)
    }
}
