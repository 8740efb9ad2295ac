package unnamed

/** A link handed to the screen (a stream's or a page's address); SuspendTaskLambda kinds 16 and 18. */
data class StreamLink(@JvmField val url: String)

/** Receives a link from the player (its onLink and onMessage callbacks). */
fun interface StringCallback {
    fun invoke(link: StreamLink)
}
