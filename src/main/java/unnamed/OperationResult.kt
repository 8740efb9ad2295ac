/*
 * Wraps an operation outcome, which is either an OperationFailure holding an exception or any
 * other value treated as success, and gives it value-based equality, hashing and text.
 */
package unnamed

import java.io.Serializable

class OperationResult(@JvmField val value: kotlin.Any?) : Serializable {
    override fun toString(): kotlin.String {
        return describe(value)
    }

    override fun hashCode(): kotlin.Int {
        // A null value hashes to 0.
        return value?.hashCode() ?: 0
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        // Two results are equal when their wrapped values are equal.
        return other is OperationResult && value == other.value
    }

    companion object {
        /** Returns the exception held by [result] if it is an [OperationFailure], or `null` otherwise. */
        @JvmStatic
        fun exceptionOrNull(result: kotlin.Any?): kotlin.Throwable? {
            return when (result) {
                is OperationFailure -> result.exception
                else -> null
            }
        }

        /** The failure value that holds [exception]. */
        @JvmStatic
        fun failureOf(exception: kotlin.Throwable): kotlin.Any = OperationFailure(exception)

        @JvmStatic
        fun describe(v: kotlin.Any?): kotlin.String {
            // A failure uses its own text; anything else, including null, is shown as Success, so
            // describe(5) gives "Success(5)".
            return when (v) {
                is OperationFailure -> v.toString()
                else -> "Success($v)"
            }
        }
    }
}
