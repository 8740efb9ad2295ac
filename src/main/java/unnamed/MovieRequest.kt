package unnamed

/** Calls that name one movie send a MovieIdRequest. */
typealias MovieRequest = MovieIdRequest
