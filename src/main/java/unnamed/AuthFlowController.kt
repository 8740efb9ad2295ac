package unnamed

/** The email sign-in / sign-up screen's view model, which AuthFlowCoroutine runs for. */
typealias AuthFlowController = com.briroto.video.auth.ui.email.EmailViewModel

/** The same view model as the email screen (AdUtils.authScreen) and its action handler name it. */
typealias AuthViewModel = com.briroto.video.auth.ui.email.EmailViewModel
