package unnamed

/** A source of one binding's value. */
interface ValueSource {
    fun get(): Any?
}
