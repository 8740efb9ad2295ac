// Stand-in for R8's outlined throws (lf, merged statics): r fails a state check, n an argument check.
package unnamed

class lf {
    companion object {
        @JvmStatic
        fun r(message: Any?): Nothing = throw IllegalStateException(message.toString())

        @JvmStatic
        fun n(message: Any?): Nothing = throw IllegalArgumentException(message.toString())
    }
}
