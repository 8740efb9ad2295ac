package unnamed

/** The email sign-in / sign-up screen's view model, which AuthFlowCoroutine runs for. */
typealias AuthFlowController = com.briroto.video.auth.ui.email.EmailViewModel
