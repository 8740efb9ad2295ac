package facebooklistener

import base.BaseViewModel
import facebookcontract.FacebookLoginState

/** Shows the Facebook login's progress and outcome on [viewModel]'s state (either Facebook login view model). */
class FacebookLoginListener(val viewModel: BaseViewModel<FacebookLoginState>) {
    fun onLoading() {
        viewModel.setState { copy(isLoading = true, isError = false) }
    }

    fun onResult(result: Result<Unit>) {
        viewModel.setState { copy(isLoading = false, isError = result.isFailure, isDone = result.isSuccess) }
    }
}
