package unnamed

/** Binding 19: the app's handler of errors. */
class ErrorHandler
