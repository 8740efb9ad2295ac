/*
 * Error state that carries an optional painter, served as its source, and the error result.
 */
package unnamed

data class ErrorState(
    val painter: Painter2?,
    val result: ErrorResult
) : SourceProvider {
    override fun getSource(): Painter2? = painter

    override fun toString(): String = "Error(painter=$painter, result=$result)"
}
