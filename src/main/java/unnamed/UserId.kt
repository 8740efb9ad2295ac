package unnamed

/** The signed-in user's id. */
data class UserId(val value: String)
