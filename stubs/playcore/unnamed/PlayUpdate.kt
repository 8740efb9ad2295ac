// Stand-in for Play Core in-app update (renamed): the update service's protocol; no update service is ever bound, so no update is offered.
package unnamed

import android.os.Bundle
import android.os.RemoteException

/** The Play Store's update service, as a client calls it. */
interface AppUpdateService {
    @Throws(RemoteException::class)
    fun requestUpdateInfo(packageName: String, extras: Bundle, callback: UpdateCallback)
}

/** The callback that the update service answers through. */
open class UpdateCallback(kind: Int) : CallbackBinder(kind)

/** Play Core's parcel writing: a present value is written after the marker 1; reading the field loads the helper. */
object ParcelHelper {
    @JvmField
    val initMarker: Int = 1
}
