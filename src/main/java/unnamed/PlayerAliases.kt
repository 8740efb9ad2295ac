package unnamed

/** An episode as the player's state and the episode's access view model name it. */
typealias ItemId = EpisodeInfo

/** The player's episode with the user's access to it, as the unnamed player code names it. */
typealias EpisodeItem = episodedata.EpisodeItem

typealias EpisodeStatus = episodedata.EpisodeStatus
