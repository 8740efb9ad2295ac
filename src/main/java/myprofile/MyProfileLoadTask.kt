package myprofile

import com.briroto.video.ui.feature.myprofile.MyProfileViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the user's profile from the backend into the state; a failure shows the error. */
class MyProfileLoadTask(
    private val viewModel: MyProfileViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.myProfileRepository.getProfile()
        val profile = result.getOrNull()
        viewModel.setState {
            if (profile == null) copy(isLoading = false, isError = true)
            else copy(isLoading = false, isError = false, profile = profile, appInfo = MyProfileAppInfo(profile.id))
        }
    }
}
