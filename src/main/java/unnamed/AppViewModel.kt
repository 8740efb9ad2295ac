package unnamed

/** The activity's view model: the app screen's (binding 1 of the graph). */
typealias AppViewModel = com.briroto.video.ui.AppScreenViewModel

/** Binding 1 as BackStackPopLambda and ObserveStateLambda name it. */
typealias NavigationHost = com.briroto.video.ui.AppScreenViewModel
