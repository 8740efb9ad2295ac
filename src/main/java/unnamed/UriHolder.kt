package unnamed

/** Holds the URI a contract hands out before its activity runs (e.g. the camera's output file). */
class UriHolder {
    @JvmField
    var result: Any? = null
}
