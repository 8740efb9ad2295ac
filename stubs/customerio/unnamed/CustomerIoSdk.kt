// Stand-in for the Customer.io SDK's screen tracking as package unnamed names it: the SDK instance is
// set once the SDK is initialised (null before), and trackScreen hands a screen view to it.
package unnamed

/** Where the SDK's screen views go. */
fun interface ScreenTracker {
    fun screen(name: String)
}

object CustomerIoSdk {
    /** The initialised SDK, or null while CustomerIO.initialize() has not run. */
    @JvmStatic @Volatile var instance: ScreenTracker? = null

    @JvmStatic fun trackScreen(sdk: ScreenTracker, name: String) = sdk.screen(name)
}
