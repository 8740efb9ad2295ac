// Stand-in for androidx privacy-sandbox ads-adservices' measurement client as SuspendDispatchLambda2 kind 8 calls it: this host has no ad services, so registering an attribution source records nothing and returns.
package unnamed

import android.net.Uri
import android.view.InputEvent
import kotlin.coroutines.Continuation

/** The ad services' measurement manager: registers attribution sources (a click or view of an ad). */
class MeasurementManager {
    /** Registers a source (suspending, called with its continuation); there is nothing to register with, so it is done at once: Unit. */
    fun registerSource(attributionSource: Uri, inputEvent: InputEvent?, continuation: Continuation<*>): Any? = Unit
}

/** The client that hands calls on to the measurement [manager]. */
class AttributionClient(@JvmField val manager: MeasurementManager)
