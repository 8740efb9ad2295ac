package notifications

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/** A message that the app shows over the screen it is on (a purchase went through, a reward came). */
data class InAppNotification(val message: String)

/**
 * The app's in-app notifications: what sends one (a purchase, a reward) and the app screen that
 * shows them. Nothing is kept for a screen that is not listening.
 */
class InAppNotificationRepository(private val scope: CoroutineScope) {
    private val shown = MutableSharedFlow<InAppNotification>(extraBufferCapacity = 8)

    val notifications: SharedFlow<InAppNotification> = shown

    /** How long a shown notification stays on screen before it is cleared, in milliseconds. */
    val delayMillis: Long = 3000L

    /** The app's events (a purchase made, coins bought), for what follows them; none is kept. */
    @JvmField
    val events: AppEvents = AppEvents()

    fun show(notification: InAppNotification) {
        scope.launch { shown.emit(notification) }
    }
}

/** The app's events as the purchase flows send them ([send]) and their followers read them ([all]). */
class AppEvents {
    private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    val all: SharedFlow<Any> = flow

    fun send(event: Any) {
        flow.tryEmit(event)
    }
}
