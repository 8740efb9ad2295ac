// Stand-in for an ad network's init listener and the mediation adapter's init callback as the merged code names them.
package unnamed

/** Told that an ad network's SDK is initialised. */
interface InitListener {
    fun onInitializeSuccess()
}

/** The mediation adapter's callback: its network's SDK is ready, or failed with [error]. */
interface MediationInitCallback {
    fun onInitializationSucceeded()

    fun onInitializationFailed(error: String)
}
