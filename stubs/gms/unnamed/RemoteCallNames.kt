// Stand-in for Play services' remote calls as the merged code names them: a call run against a connected client, the client and its binder proxy, the binder that completes a task when the service answers, and the connection callbacks.
package unnamed

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import com.google.android.gms.tasks.TaskCompletionSource

/** A call made once the client is connected: accept(client, task completion source). */
fun interface ServiceCall {
    fun accept(o: Any?, o1: Any?)
}

/** A request that a remote call sends: the key it asks about. */
class RemoteRequest(@JvmField val requestKey: String?)

/** A client of a Play services service. */
abstract class BaseServiceClient {
    /** The connected service's proxy. */
    abstract fun getService(): Any?
}

/** A client whose service answers through a [RemoteServiceProxy]. */
abstract class RemoteServiceClient : BaseServiceClient()

/** A proxy of a remote service: parcels start with the interface token and go out as one-way-answered transactions. */
open class BaseServiceProxy(private val remote: IBinder, private val descriptor: String) {
    fun obtainParcel(): Parcel {
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(descriptor)
        return parcel
    }

    /** Sends [data] as transaction [code] and waits for the reply; an exception in the reply is thrown. */
    fun transact(data: Parcel, code: Int) {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}

open class RemoteServiceProxy(remote: IBinder, descriptor: String) : BaseServiceProxy(remote, descriptor)

/** The binder that a service answers a call on: its first answer completes [source]. */
class TaskCallbackBinder(private val source: TaskCompletionSource<*>) : BinderStubBase("com.google.android.gms.common.api.internal.IStatusCallback") {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        @Suppress("UNCHECKED_CAST")
        (source as TaskCompletionSource<Any?>).trySetResult(null)
        return true
    }
}

/** Told when a client connects or its connection is suspended. */
interface ServiceConnectionCallbacks {
    fun onConnected(bundle: Bundle?)
    fun onConnectionSuspended(i: Int)
}

/** What handles a client's connection events. */
interface ConnectionHandler {
    fun handleConnected()
    fun onConnectionSuspended(i: Int)
}
