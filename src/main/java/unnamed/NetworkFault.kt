package unnamed

import java.io.IOException

/** A failed call to the backend; an IOException, so that it travels through the HTTP client to the caller. */
abstract class NetworkFault : IOException()
