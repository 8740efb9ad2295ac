// Stand-in for R8's outlined throws (lf, merged statics): r fails a state check, n an argument check, d a concurrent change, q reports a failure it returns from; lf(kind) an alignment lambda of the merged class.
package unnamed

class lf() {
    /** The merged lambda's kind: 8 the horizontal alignment that centres a group. */
    @JvmField var kind: Int = 0

    constructor(kind: Int) : this() {
        this.kind = kind
    }

    companion object {
        @JvmStatic
        fun r(message: Any?): Nothing = throw IllegalStateException(message.toString())

        @JvmStatic
        fun n(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

        @JvmStatic
        fun d(): Nothing = throw java.util.ConcurrentModificationException()

        /** Logs a failure that the caller answers with null. */
        @JvmStatic
        fun q(message: Any?) {
            android.util.Log.w("lf", message.toString())
        }
    }
}
