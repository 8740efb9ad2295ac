package unnamed

/** The player's name for the app's debug log (LoggerHolder's logger). */
typealias TagLogger = LoggerHolder.Logger
