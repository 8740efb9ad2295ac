package unnamed

/** What happens on the gifts screen. */
interface GiftsEvent

/** The gifts screen's events that carry no value. */
enum class GiftsEvents : GiftsEvent {
    SCREEN_SHOWN,
    SCROLLED_UP,
    SCROLLED_DOWN,
    RETRY,
    RESET_STATE,
}

/** The store button was tapped: the gifts screen closes and the click is tracked. */
object StoreClicked : GiftsEvent {
    /** The one instance, as the handler compares with it. */
    val INSTANCE: StoreClicked get() = this
}

/** What closes the gifts screen (its host's callback). */
typealias CloseAction = Function0<Unit>
