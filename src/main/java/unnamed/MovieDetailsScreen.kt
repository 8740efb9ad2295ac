package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState

/**
 * The movie details route's screen (Route.MovieDetails): the movie's title, description, tags,
 * actors and episodes, with play, My List and share. Playing (the movie's start episode or a tapped
 * open one) opens the player ([onPlay] takes the movie's and the episode's ids); a locked episode
 * shows the view model's dialog instead; an actor opens the actor's details ([onActor] takes the
 * actor's id); back goes up.
 */
internal fun MovieDetailsScreen(
    viewModel: MovieDetailsViewModel,
    onBack: Function0<*>,
    onPlay: Function2<Any?, Any?, *>,
    onActor: Function1<Any?, *>,
    composer: Composer,
    changed: Int
) {
    val state = viewModel.stateHolder.state.collectAsState().value
    LaunchedEffect(viewModel) {
        viewModel.onAction(MovieAction.MoviePlayAction(PlaybackRequest(null)))
        viewModel.playerPreparationJobs.events.collect { request ->
            val (movieId, episodeId) = request as Pair<*, *>
            onPlay.invoke((movieId as MovieId).value, (episodeId as EpisodeId).value)
        }
    }
    BackHandler { onBack.invoke() }
    Column {
        TextButton(onClick = { onBack.invoke() }) { Text("Back") }
        val content = state.movie
        if (content == null) {
            if (state.isError == true) {
                Text("Something went wrong")
                Button(onClick = { viewModel.onAction(MovieAction.MoviePlayAction(PlaybackRequest(null))) }) { Text("Retry") }
            } else {
                SpacerBox.box(0, 1, composer, null)
            }
            return@Column
        }
        val movie = content.details.movie
        // The title, the description (its "more" opens the rest) and the tags.
        MovieDetailSection(movie.title, movie.description, content.details.tags, Modifier3, composer, 0)
        Row {
            Button(onClick = { viewModel.onAction(MovieAction.PlayerClickAction) }) { Text("Play") }
            TextButton(onClick = { viewModel.onAction(MovieAction.LibraryToggleAction) }) {
                Text(if (content.playerTracker.isInLibrary) "Remove from My List" else "Add to My List")
            }
            TextButton(onClick = { viewModel.onAction(MovieAction.ShareAction) }) { Text("Share") }
        }
        LazyRow {
            items(content.details.actors.size) { index ->
                val actor = content.details.actors[index]
                TextButton(onClick = {
                    viewModel.onAction(MovieAction.ActorAction(actor.id))
                    onActor.invoke(actor.id)
                }) { Text(actor.name) }
            }
        }
        val episodes = content.episodes.orEmpty()
        LazyColumn {
            items(episodes.size) { index ->
                val episode = episodes[index]
                TextButton(onClick = { viewModel.onAction(MovieAction.EpisodeClickAction(episode.data.id)) }) {
                    Text(if (episode.access.status.isLocked()) "Episode ${episode.data.number} (Locked)" else "Episode ${episode.data.number}")
                }
            }
        }
        if (state.isEpisodeLockedDialogVisible) {
            Text("This episode is locked")
            Button(onClick = { viewModel.onAction(MovieAction.DismissDialogAction) }) { Text("OK") }
        }
    }
}
