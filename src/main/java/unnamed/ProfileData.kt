package unnamed

import kotlinx.serialization.Serializable

/** The user's profile, avatar, coin balance and settings. */
@Serializable
data class ProfileData(
    val id: String,
    val name: String,
    val email: String? = null,
    val avatar: ProfileAvatar? = null,
    val coins: Int,
    val isLinked: Boolean,
    val avatarUri: String? = null,
    /** The user's settings (the episodes' auto-unlock), as the backend keeps them. */
    @Serializable(with = Settings2Serializer::class) val settings: Settings2? = null,
)
