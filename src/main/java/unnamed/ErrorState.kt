package unnamed

data class ErrorState(
    override val painter: Painter2?,
    val result: ErrorResult
) : SourceProvider {
    /**
     * Prints as "Error(...)", not the class name, matching the other source states.
     */
    override fun toString(): String = "Error(painter=$painter, result=$result)"
}
