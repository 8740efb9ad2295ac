package unnamed

import java.time.Clock

/**
 * The start's analytics services, filled field by field by the graph (binding 44): the
 * repositories and managers whose state the start reports, the clock it times with and the
 * logging wrapper.
 */
class Preferences {
    @JvmField
    var authRepository: AuthRepository? = null

    @JvmField
    var serviceBundle: ServiceBundle? = null

    @JvmField
    var remoteConfig: RemoteConfigRepository? = null

    @JvmField
    var adManager: AdManager? = null

    @JvmField
    var billingManager: BillingManager? = null

    @JvmField
    var clock: Clock? = null

    @JvmField
    var flexibleWrapper: FlexibleWrapper? = null
}
