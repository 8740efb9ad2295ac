package unnamed

/** Where an episode list is told to go (SuspendTaskLambda kind 4 compares targets). */
interface EpisodeTarget

/** An episode by its position in the list. */
data class EpisodeIndex(@JvmField val index: Int) : EpisodeTarget
