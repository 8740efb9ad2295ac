package unnamed

/** Handles a failed URI action of [holder]; it is given the holder once every other field is set. */
class UriErrorHandler(@JvmField val holder: UriHolder)
