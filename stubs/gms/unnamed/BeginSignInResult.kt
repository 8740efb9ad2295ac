// Stand-in for Google Play services identity (renamed): BeginSignInResult, the intent that shows the sign-in flow.
package unnamed

import android.app.PendingIntent

class BeginSignInResult(val pendingIntent: PendingIntent)
