// Stand-in for WorkManager's network-request constraint tracking as SuspendDispatchLambda2 kind 13 runs it: from API 30 one shared default-network callback serves every request, below it each request registers its own callback; each reports met or not met (reason 7) to its producer.
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope

/** The constraint is met. */
class ConstraintsMet private constructor() {
    companion object {
        @JvmField val instance = ConstraintsMet()
    }
}

/** Kind 10: a constraint state arrived: the watch job is no longer needed and the state goes to the producer. */
class ConstraintCallback(
    @JvmField val kind: Int,
    @JvmField val watchJob: Job,
    @JvmField val producer: ProducerScope<Any?>,
) : Function1<Any?, Unit> {
    override fun invoke(state: Any?) {
        when (kind) {
            10 -> {
                watchJob.cancel(null)
                producer.trySend(state)
            }
            else -> throw IllegalStateException("No constraint callback of kind $kind")
        }
    }
}

/** The default-network callback shared by all requests (API 30 on); tells each its request's state as capabilities change. */
class SharedNetworkCallback private constructor() : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        WorkLogger.get().debug(NetworkTags.TAG, "NetworkRequestConstraintController onCapabilitiesChanged callback")
        val targets = synchronized(lock) {
            lastCapabilities = networkCapabilities
            capabilitiesKnown = true
            requests.entries.toList()
        }
        for ((callback, request) in targets) {
            callback.invoke(if (request.canBeSatisfiedBy(networkCapabilities)) ConstraintsMet.instance else ConstraintsNotMet(7))
        }
    }

    override fun onLost(network: Network) {
        WorkLogger.get().debug(NetworkTags.TAG, "NetworkRequestConstraintController onLost callback")
        val targets = synchronized(lock) {
            lastCapabilities = null
            capabilitiesKnown = true
            requests.keys.toList()
        }
        for (callback in targets) callback.invoke(ConstraintsNotMet(7))
    }

    companion object {
        @JvmField val instance = SharedNetworkCallback()
        @JvmField val lock = Any()
        @JvmField val requests = LinkedHashMap<ConstraintCallback, NetworkRequest>()
        @JvmField var capabilitiesKnown = false
        @JvmField var lastCapabilities: NetworkCapabilities? = null
    }
}

/** One request's own callback (below API 30): met while the network is available, not met once lost. */
class SingleNetworkCallback(@JvmField val callback: ConstraintCallback) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        WorkLogger.get().debug(NetworkTags.TAG, "NetworkRequestConstraintController onCapabilitiesChanged callback")
        callback.invoke(ConstraintsMet.instance)
    }

    override fun onLost(network: Network) {
        WorkLogger.get().debug(NetworkTags.TAG, "NetworkRequestConstraintController onLost callback")
        callback.invoke(ConstraintsNotMet(7))
    }
}

/** Whether a request's own callback got registered (0: not yet). */
class RegistrationFlag(initial: Int) {
    @JvmField var registered: Boolean = initial != 0
}

/**
 * Takes a request's callback off again. Kind 1: [target] is the request's ConstraintCallback in the shared callback's map;
 * the shared callback is unregistered with the last one. Kind 0: [target] is the RegistrationFlag of [networkCallback].
 */
class CallbackUnregister(
    @JvmField val target: Any?,
    @JvmField val connectivityManager: ConnectivityManager,
    @JvmField val networkCallback: ConnectivityManager.NetworkCallback,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> if ((target as RegistrationFlag).registered) {
                WorkLogger.get().debug(NetworkTags.TAG, "NetworkRequestConstraintController unregister callback")
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
            1 -> synchronized(SharedNetworkCallback.lock) {
                val requests = SharedNetworkCallback.requests
                requests.remove(target)
                if (requests.isEmpty()) {
                    WorkLogger.get().debug(NetworkTags.TAG, "NetworkRequestConstraintController unregister shared callback")
                    connectivityManager.unregisterNetworkCallback(networkCallback)
                }
            }
            else -> throw IllegalStateException("No callback unregister of kind $kind")
        }
    }
}

/** Kind 14: runs the unregister step when the producer closes. */
class UnregisterCloser(@JvmField val unregister: CallbackUnregister, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        unregister.invoke()
    }
}
