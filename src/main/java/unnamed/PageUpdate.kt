package unnamed

/** The user's new state of a movie after a favorite or like. */
data class PageUpdate(val itemId: String, val payload: UserMovie)
