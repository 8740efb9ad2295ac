package registration

import com.briroto.video.auth.ui.registrationinfo.RegistrationInfoViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.AuthType
import unnamed.ProfileAvatar

/** An avatar picture's address. */
data class AvatarUrl(val value: String)

/** The complete-registration screen's state: the name and avatar to confirm, and the avatars to pick from. */
data class RegistrationInfoState(
    val authType: AuthType,
    val name: String,
    val currentAvatarUrl: AvatarUrl?,
    val avatars: List<ProfileAvatar>? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
)

/** Marks the screen as loading. */
object RegistrationInfoLoading : (RegistrationInfoState) -> RegistrationInfoState {
    override fun invoke(state: RegistrationInfoState): RegistrationInfoState =
        state.copy(isLoading = true, isError = false)
}

/** Loads the avatars to pick from; a failure marks the screen's error. */
class LoadRegistrationInfoEffect(
    private val viewModel: RegistrationInfoViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.photoRepository.getAvatars()
        viewModel.setState {
            result.fold(
                onSuccess = { copy(avatars = it, isLoading = false) },
                onFailure = { copy(isLoading = false, isError = true) },
            )
        }
    }
}
