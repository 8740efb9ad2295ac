// Stand-in for Google Play services (renamed): the base of the binder stubs that a Play service answers through.
package unnamed

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

/** A remote interface of a Play service. */
interface RemoteInterface : IInterface

/** A local binder for [descriptor] (when given), so that a lookup under it finds this object without IPC. */
open class BinderStubBase(descriptor: String?) : Binder(), IInterface {
    init {
        if (descriptor != null) {
            attachInterface(this, descriptor)
        }
    }

    override fun asBinder(): IBinder = this
}
