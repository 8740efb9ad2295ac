package unnamed

/** The activity's view model: the app screen's (binding 1 of the graph). */
typealias AppViewModel = com.briroto.video.ui.AppScreenViewModel

/** The first commit builds binding 1 as NavigationHost: BackStackPopLambda and ObserveStateLambda name it so. */
typealias NavigationHost = com.briroto.video.ui.AppScreenViewModel
