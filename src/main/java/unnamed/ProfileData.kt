package unnamed

import kotlinx.serialization.Serializable

/** The user's profile, avatar and coin balance. */
@Serializable
data class ProfileData(
    val id: String,
    val name: String,
    val email: String? = null,
    val avatar: ProfileAvatar? = null,
    val coins: Int,
    val isLinked: Boolean,
    val avatarUri: String? = null,
)
