/*
 * Image result for a failed request, keeping the thrown error and an optional image.
 */
package unnamed

data class ErrorResult(
    override val image: Image?,
    override val request: ImageRequest,
    val throwable: Throwable
) : ImageResult
