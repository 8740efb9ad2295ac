/*
 * Runs a suspend loader on the request and wraps success or failure with a painter built from the
 * request's context; a failure without an image gets a null painter.
 */
package unnamed

object SuspendRunner {
    suspend fun execute(
        owner: SuspendCall,
        token: LoadRequest,
    ): PainterState {
        val raw = owner(token)
        return when (raw) {
            is LoadSuccess -> PainterSuccess(
                painter = raw.image.run { toPainter(token.context) },
                result = raw,
            )
            is LoadFailure -> PainterError(
                painter = raw.image?.run { toPainter(token.context) },
                result = raw,
            )
        }
    }
}
