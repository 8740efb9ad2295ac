package unnamed

/** Hears that a movie of the shorts was clicked: its id. */
fun interface MovieClickListener {
    fun onClick(movieId: String)
}

/**
 * The host of the shorts feed, as StateToggleAdapter kinds 7 and 8 use it: its bound
 * openPlayer(MovieId, Boolean) and openTag(MovieId, Track), which a short gets as its callbacks
 * (ShortsViewModel.onOpenPlayer). StateToggleAdapter calls it contentViewModel; ContentViewModel is the
 * discover tab's view model (no other file holds this host). A click is logged through [services], told
 * to [clickListener], and handed on in [playerRequests] (movie id, from the start) or
 * [tagSelections] (the tag) for the host's screen to follow.
 */
open class ShortsFeedHost(@JvmField val services: ServicePair, @JvmField val clickListener: MovieClickListener) {
    @JvmField val playerRequests: StateHolder<Any?> = StateHolder(null)
    @JvmField val tagSelections: StateHolder<Any?> = StateHolder(null)

    /** Puts [value] in [holder]: the newest request replaces the one before. */
    fun emit(holder: StateHolder<Any?>, value: Any?) = holder.reduce { value }
}
