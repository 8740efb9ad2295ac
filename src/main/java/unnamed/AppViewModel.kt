package unnamed

/** The activity's view model: the app screen's (binding 1 of the graph). */
typealias AppViewModel = com.briroto.video.ui.AppScreenViewModel
