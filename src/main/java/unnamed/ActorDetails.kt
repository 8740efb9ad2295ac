package unnamed

import kotlinx.serialization.Serializable

/** An actor: name, photo and biography. */
@Serializable
data class ActorDetails(val id: String, val name: String, val photo: String, val bio: String)
