package unnamed

/** The network constraint's watch step as SuspendDispatchLambda2 kind 13 launches it: SuspendAction kind 21. */
typealias NetworkWatchTask = SuspendAction
