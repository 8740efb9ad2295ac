// Stand-in for Google Analytics for Firebase's app-measurement event listener plumbing (renamed):
// the binder-side handler base that measurement calls with each logged event, and the listener
// types an app registers to hear them. The stand-in's measurement logs nothing to a service.
package unnamed

import android.os.Bundle

/** The handler measurement calls with each event it logs; handlerId tells registered handlers apart. */
abstract class EventHandlerStub {
    abstract fun onEvent(origin: String?, name: String?, params: Bundle?, timestamp: Long)

    abstract fun handlerId(): Int
}

/** A listener registered with app measurement. */
interface MeasurementListener

/** Hears each logged event: its origin ("app", "auto"), name, parameters and time. */
interface EventCallback {
    fun onEvent(origin: String?, name: String?, params: Bundle?, timestamp: Long)
}

/** An event listener as the app hands it to measurement. */
interface ListenerAdapter : MeasurementListener, EventCallback
