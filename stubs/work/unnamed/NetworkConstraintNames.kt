// Stand-in for WorkManager's network constraint tracking as SuspendAction (kind 21) and SuspendDispatchLambda2 name it: the tracker's connectivity manager, the log tag and the not-met state with its reason.
package unnamed

import android.net.ConnectivityManager

/** Tracks the network for the network-request constraint through the connectivity manager. */
class NetworkStateTracker(@JvmField val connectivityManager: ConnectivityManager)

typealias ConstraintTracker = NetworkStateTracker

object NetworkTags {
    @JvmField val TAG: String = "NetworkRequestConstraintController"
}

typealias ConstraintLogTags = NetworkTags

/** The constraint is not met, for a reason (its stop reason code). */
class ConstraintsNotMet(@JvmField val reason: Int)

typealias ConstraintState = ConstraintsNotMet
