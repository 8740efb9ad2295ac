package unnamed

object SuspendRunner {
    suspend fun execute(
        owner: SuspendCall,
        token: Request,
    ): State {
        val raw = owner(token)
        // A failure may lack an image, so its painter can be null.
        return when (raw) {
            is LoadSuccess -> State.Success(
                painter = raw.image.run { toPainter(token.placeholderMemoryCacheKey) },
                result = raw,
            )
            is LoadFailure -> State.Error(
                painter = raw.image?.run { toPainter(token.placeholderMemoryCacheKey) },
                result = raw,
            )
        }
    }
}
