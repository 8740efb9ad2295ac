package episodeslist

import kotlinx.collections.immutable.ImmutableList
import episodedata.EpisodeItem
import unnamed.Movie

/** The bottom sheet listing the movie's episodes, with the one playing marked. */
data class EpisodesListSheet(
    val movie: Movie,
    val episodes: ImmutableList<EpisodeItem>,
    val currentEpisodeId: String,
)
