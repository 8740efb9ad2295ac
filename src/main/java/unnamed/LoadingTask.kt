package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import profileedit.AvatarUri
import profileedit.LocalAvatar

/**
 * The edit-profile view model's load, kind 5: the backend's avatars and the user's profile fill
 * the form as its initial and current values; a failure of either shows the error.
 */
class LoadingTask(
    private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            5 -> {
                val viewModel = owner as LoadingViewModel
                val api = checkNotNull(viewModel.sessionStore.demandApi)
                val avatars = runCatching { api.getProfileAvatars() }.getOrNull()
                val profile = runCatching { api.getProfile() }.getOrNull()
                if (avatars == null || profile == null) {
                    viewModel.setState {
                        EditProfileState.copy(this, false, true, null, null, null, null, null, null, null, false, false, 0xFFC)
                    }
                    return
                }
                // A backend avatar wins over a stored photo URI, as on the edit-profile screen.
                val avatar: Avatar? = profile.avatar?.let { LocalAvatar(it) }
                    ?: profile.avatarUri?.let { AvatarUri(Uri.parse(it)) }
                viewModel.setState {
                    EditProfileState.copy(
                        this, false, false, avatars, profile.name, null, avatar, profile.name, null, avatar,
                        false, false, 0xE00
                    )
                }
            }
            else -> throw IllegalArgumentException("No loading task of kind $kind")
        }
    }
}
