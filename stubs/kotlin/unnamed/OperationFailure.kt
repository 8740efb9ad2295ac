// Stand-in for kotlin.Result.Failure, the failure half of the app's OperationResult (its copy of kotlin.Result): holds the exception.
package unnamed

class OperationFailure(@JvmField val exception: Throwable) : java.io.Serializable {
    override fun equals(other: Any?): Boolean = other is OperationFailure && exception == other.exception

    override fun hashCode(): Int = exception.hashCode()

    override fun toString(): String = "Failure($exception)"
}
