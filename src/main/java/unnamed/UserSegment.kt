package unnamed

import kotlinx.serialization.Serializable

/** The segment that the conversion signals put the user in, by its name. */
@Serializable
@JvmInline
value class UserSegment(val name: String)
