// Stand-in for Play services' client calls as the merged code names them: the identity-credentials and data clients, their callback binders and parcel helpers, a Task-to-deferred bridge, reCAPTCHA's token continuation and an application-context binding.
package unnamed

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.coroutines.CompletableDeferred

/** A client of a Play service that knows its context. */
abstract class ServiceClient(private val context: Context?) : BaseServiceClient() {
    fun getContext(): Context? = context
}

/** The identity-credentials service's client; [service] is its connected proxy. */
class CredentialClient(context: Context?, @JvmField val service: CredentialService?) : ServiceClient(context) {
    override fun getService(): Any? = service
}

/** A data service's client; [service] is its connected proxy. */
class DataClient(context: Context?, @JvmField val service: Any?) : ServiceClient(context) {
    override fun getService(): Any? = service
}

/** The identity-credentials service. */
interface CredentialService

/** The identity-credentials service reached over [remote]. */
class CredentialProxy(@JvmField val remote: IBinder) : CredentialService

/** The binder the credential service answers on: its answer's parcelable (if any) completes [source]. */
class CredentialCallback(private val source: TaskCompletionSource<Any?>) :
    BinderStubBase("com.google.android.gms.identitycredentials.internal.IGetCredentialCallbacks") {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code > IBinder.FIRST_CALL_TRANSACTION + 100) return super.onTransact(code, data, reply, flags)
        data.enforceInterface("com.google.android.gms.identitycredentials.internal.IGetCredentialCallbacks")
        val result: Any? = if (data.dataAvail() > 0) data.readBundle(javaClass.classLoader) else null
        source.trySetResult(result)
        return true
    }
}

/** The binder a data service answers on: its first answer completes [source]. */
class DataCallback(private val source: TaskCompletionSource<Any?>) :
    BinderStubBase("com.google.android.gms.common.api.internal.IStatusCallback") {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code > IBinder.FIRST_CALL_TRANSACTION + 100) return super.onTransact(code, data, reply, flags)
        source.trySetResult(null)
        return true
    }
}

/** The calling app's identity in a request: uid, pid, flags and whether it is the caller itself. */
class ClientParams(
    @JvmField val uid: Int,
    @JvmField val pid: Int,
    @JvmField val flags: Int,
    @JvmField val self: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(uid)
        dest.writeInt(pid)
        dest.writeInt(this.flags)
        dest.writeInt(if (self) 1 else 0)
    }
}

/** Options sent with a credential request. */
class RequestOptions(@JvmField val params: ClientParams, @JvmField var enabled: Boolean) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(params, flags)
        dest.writeInt(if (enabled) 1 else 0)
    }
}

/** Writes parcelables as a presence marker followed by the value. */
object CredentialSerial {
    /** The marker written before a present value. */
    @JvmField
    val marker = 1

    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(marker)
            value.writeToParcel(parcel, 0)
        }
    }
}

object ServiceIds {
    /** The data service's id. */
    @JvmField
    val id = 1
}

object ParcelCodec {
    @JvmStatic
    fun writeBinder(parcel: Parcel, binder: IBinder?) = parcel.writeStrongBinder(binder)
}

/** A payload sent as bytes. */
interface BytesSource {
    fun toBytes(): ByteArray
}

/** A coroutine-side result that a Play services Task completes. */
class TaskHolder(@JvmField val deferred: CompletableDeferred<Any?>) {
    fun cancel(mayInterrupt: Boolean): Boolean {
        deferred.cancel()
        return true
    }

    fun complete(value: Any?): Boolean = deferred.complete(value)

    fun fail(error: Throwable): Boolean = deferred.completeExceptionally(error)
}

object TaskUtils {
    /** A failed Task always carries its exception. */
    @JvmStatic
    fun fail(): Nothing = throw IllegalStateException("A failed Task has no exception.")
}

/** The reCAPTCHA-protected call that goes on with a token. */
fun interface TokenChain {
    fun withToken(token: String): Any?
}

/** Holds the application's context. */
class ContextHolder(@JvmField val context: Context)

/** The application context as bound for injection. */
class ContextBinding(@JvmField val context: Context)

/** An activity's result: its code and returned intent. */
class ActivityOutcome(@JvmField val resultCode: Int, @JvmField val data: Intent?)
