package unnamed

/**
 * The child that an episode's access view model holds under its episode key once access is known:
 * the player when the episode is unlocked, the paywall otherwise.
 */
interface AccessComponent

/** EpisodeState's name for the same child. */
typealias ContentComponent = AccessComponent
