package unnamed

import androidx.navigation.NavController
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The player's graph: the movie [movieId] played from the episode [episodeId] (its current one
 * when null), with the episode list open when [openEpisodesList]. The player's view model reads
 * these by their serial names.
 */
@Serializable
data class PlayerScreen(
    @SerialName("movie_id") val movieId: String,
    @SerialName("episode_id") val episodeId: String? = null,
    @SerialName("open_episodes_list") val openEpisodesList: Boolean = false,
)

/** The player's own destination, the first of its graph: it takes the graph's arguments. */
@Serializable
data class SearchScreen(
    @SerialName("movie_id") val movieId: String,
    @SerialName("episode_id") val episodeId: String? = null,
    @SerialName("open_episodes_list") val openEpisodesList: Boolean = false,
)

/** Opens the player (the graph of [PlayerScreen]) on a movie. */
object ExtractorUtil {
    @JvmStatic
    @JvmOverloads
    @JvmName("navigateToPlayer-X5jGVuE")
    fun navigateToPlayer(navController: NavController, movieId: String, episodeId: String? = null, openEpisodesList: Boolean = false) {
        navController.navigate(PlayerScreen(movieId, episodeId, openEpisodesList))
    }
}
