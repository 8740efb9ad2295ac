package unnamed

/** The user's new state of a movie after a favorite or like. */
data class PageUpdate(val itemId: String, val payload: UserMovie) {
    /** The names the merged blocks read it by (SuspendTaskLambda kinds 13 and 24). */
    val key: String get() = itemId
    val value: UserMovie get() = payload
}

/** A page update as the merged blocks name it. */
typealias UserRequest = PageUpdate
