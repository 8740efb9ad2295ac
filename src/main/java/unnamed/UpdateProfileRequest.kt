package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The profile fields to change; a null field stays as it is. */
@Serializable
data class UpdateProfileRequest(
    val name: String? = null,
    val email: String? = null,
    @SerialName("avatar_id") val avatarId: String? = null,
    @Serializable(with = Settings2Serializer::class) val settings: Settings2? = null,
)
