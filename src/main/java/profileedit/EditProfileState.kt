package profileedit

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import unnamed.ProfileAvatar

typealias EditProfileState = unnamed.EditProfileState

/** Where the edited profile's avatar comes from: one of the backend's avatars or a photo's URI. */
sealed interface AvatarSource

data class LocalAvatar(val avatar: ProfileAvatar) : AvatarSource

data class AvatarUri(val uri: Uri) : AvatarSource

/** Flags loading and clears the error; every other field is kept. */
object EditProfileLoading : (EditProfileState) -> EditProfileState {
    override fun invoke(state: EditProfileState): EditProfileState = EditProfileState.copy(
        state, true, false, null, null, null, null, null, null, null, false, false, 0xFFC
    )
}

/**
 * Loads the offered avatars and the user's profile, then fills the form with the profile as both
 * its initial and its current values; a failure of either load shows the error.
 */
class EditProfileLoadEffect(
    private val viewModel: com.briroto.video.editprofile.EditProfileViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val avatars = viewModel.photoRepository.getAvatars().getOrNull()
        val profile = viewModel.myProfileRepository.getProfile().getOrNull()
        if (avatars == null || profile == null) {
            viewModel.setState {
                EditProfileState.copy(this, false, true, null, null, null, null, null, null, null, false, false, 0xFFC)
            }
            return
        }
        val avatar = viewModel.toAvatarSource(profile)
        viewModel.setState {
            EditProfileState.copy(
                this, false, false, avatars, profile.name, null, avatar, profile.name, null, avatar,
                false, false, 0xE00
            )
        }
    }
}
