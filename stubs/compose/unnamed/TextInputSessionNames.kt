package unnamed

import java.util.concurrent.atomic.AtomicReference

// Stand-in for Compose's text input service parts that ValueObserver (a text input session) names.

/** A text field's value (text and selection), under the name the session uses. */
typealias ChargeOffer = EditorValue

/** The text input service: holds the session that is open now (a ValueObserver), or null. */
class ChargeObserverRef {
    @JvmField val current = AtomicReference<Any?>(null)
}

/** The platform side of text input: told when the open session's value changes. */
fun interface ObserverListener {
    fun onChange(oldValue: ChargeOffer, newValue: ChargeOffer)
}
