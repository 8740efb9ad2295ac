package facebooklistener

import com.briroto.video.auth.ui.facebook.FacebookLoginViewModel

/** Shows the Facebook login's progress and outcome on [viewModel]'s state. */
class FacebookLoginListener(private val viewModel: FacebookLoginViewModel) {
    fun onLoading() {
        viewModel.setState { copy(isLoading = true, isError = false) }
    }

    fun onResult(result: Result<Unit>) {
        viewModel.setState { copy(isLoading = false, isError = result.isFailure) }
    }
}
