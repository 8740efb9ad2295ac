// Stand-in for Play services' client base and connection tracking as the merged code names them: a connection's outcome, the client that reports it, a package-manager wrapper and the untracked proxy connection.
package unnamed

import android.content.Context
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo

/** How connecting to a service ended: status code 0 is success; a failure may carry a resolution and a message. */
class ConnectionOutcome @JvmOverloads constructor(
    @JvmField val statusCode: Int,
    @JvmField val resolution: android.app.PendingIntent? = null,
    @JvmField val message: String? = null
)

/** Told when a client could not connect. */
fun interface ConnectionFailedListener {
    fun onConnectionFailed(result: ConnectionOutcome)
}

/** Told how binding to the service went. */
interface ServiceBindingCallbacks {
    fun onReportServiceBinding(result: ConnectionOutcome)
}

/** A client of a Play services service: asks for the remote service once bound. */
abstract class GmsClientBase {
    /** The scopes that the client asks for. */
    open fun getScopes(): Set<Any?> = emptySet()

    /** Told when connecting failed, if anyone is. */
    open fun getFailedListener(): ConnectionFailedListener? = null

    /** Asks the bound service for its interface, with [scopes]. */
    abstract fun getRemoteService(accountAccessor: Any?, scopes: Set<Any?>)

    /** Why the client was last disconnected, or null while it was not. */
    @JvmField var disconnectReason: String? = null

    /** Drops the connection to the service, noting [reason]. */
    open fun disconnect(reason: String) {
        disconnectReason = reason
    }
}

/** A connection that binds on another's behalf: the tracker binds it as it is, untracked. */
interface ProxyConnection : ServiceConnection

/** The package manager, as Play services' wrappers ask it. */
class GmsPackageManager(private val context: Context) {
    fun getApplicationInfo(flags: Int, packageName: String): ApplicationInfo =
        context.packageManager.getApplicationInfo(packageName, flags)
}

object PackageManagerWrappers {
    @JvmStatic
    fun of(context: Context): GmsPackageManager = GmsPackageManager(context)
}
