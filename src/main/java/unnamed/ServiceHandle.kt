package unnamed

/** A service that a ServiceBundle holds. */
interface ServiceHandle
