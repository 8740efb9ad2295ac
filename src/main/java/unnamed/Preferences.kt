package unnamed

import java.time.Clock

/**
 * The start's analytics services, filled field by field by the graph (binding 44): the
 * repositories and managers whose state the start reports (the service bundle, the remote config
 * repository and the ad manager as the app component gives them), the clock it times with and the
 * logging wrapper.
 */
class Preferences {
    @JvmField
    var authRepository: AuthRepository? = null

    @JvmField
    var serviceBundle: Any? = null

    @JvmField
    var remoteConfig: Any? = null

    @JvmField
    var adManager: Any? = null

    @JvmField
    var billingManager: BillingManager? = null

    @JvmField
    var clock: Clock? = null

    @JvmField
    var flexibleWrapper: FlexibleWrapper? = null

    /** The push permission request in flight (a PermissionRequest), disposed once answered. */
    @JvmField
    var pendingRequest: Any? = null

    /** The push notifications' logging wrapper (a FlexibleWrapper holding the notification log). */
    @JvmField
    var notifier: Any? = null
}
