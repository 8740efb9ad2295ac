// Stand-in for the Customer.io SDK's screen tracking and user identification as package unnamed names it: the SDK
// instance is set once the SDK is initialised (null before), trackScreen hands a screen view to it, and identify
// tells it who the user is (CollectorAdapter kind 9 reaches it as CustomerIoClient).
package unnamed

/** The SDK instance: where its screen views go, and who the user is. */
interface ScreenTracker {
    fun screen(name: String)

    fun identify(userId: String, attributes: Map<String, Any?>)
}

object CustomerIoSdk {
    /** The initialised SDK (the builder's data-pipelines instance), or null while CustomerIO.initialize() has not run. */
    @JvmStatic val instance: ScreenTracker? get() = CustomerIoInstance.instance

    @JvmStatic fun trackScreen(sdk: ScreenTracker, name: String) = sdk.screen(name)
}

/** The SDK under the name CollectorAdapter reads its instance by. */
typealias CustomerIoClient = CustomerIoSdk
