package unnamed

/** A failed call to the backend. */
abstract class NetworkFault : Exception()
