package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** Listeners of two kinds (SuspendTaskLambda kinds 19 and 20 add one each); each gets every event. */
class EventBus2 {
    @JvmField
    val primaryListeners = CopyOnWriteArrayList<PrimaryListener>()

    @JvmField
    val secondaryListeners = CopyOnWriteArrayList<SecondaryListener>()
}

fun interface PrimaryListener {
    fun onEvent(event: Any?)
}

fun interface SecondaryListener {
    fun onEvent(event: Any?)
}
