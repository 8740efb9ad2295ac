package photo

import unnamed.DemandApi
import unnamed.ProfileAvatar

/** The avatars a profile can take, as the backend offers them. */
class PhotoRepository(private val api: DemandApi) {
    suspend fun getAvatars(): Result<List<ProfileAvatar>> = runCatching { api.getProfileAvatars() }
}
