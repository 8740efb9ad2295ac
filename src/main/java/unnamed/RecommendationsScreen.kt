package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState

/**
 * The recommendations route's screen (MovieRecommendationsRoute): the movies recommended after a
 * movie, the selected one previewed in the player. A movie is selected, added to the library or
 * taken out, or played ([onOpenPlayer] takes the movie's id); back goes up.
 */
fun RecommendationsScreen(
    viewModel: MovieRecommendationsViewModel,
    onBack: Function0<*>,
    onOpenPlayer: Function1<Any?, *>,
    composer: Composer,
    changed: Int
) {
    val state = viewModel.stateHolder.state.collectAsState().value
    LaunchedEffect(viewModel) { viewModel.onAction(SimpleRecommendationsAction.screenViewed) }
    BackHandler { onBack.invoke() }
    Column {
        TextButton(onClick = { onBack.invoke() }) { Text("Back") }
        Text("Recommended for you")
        if (state.isLoading) SpacerBox.box(0, 1, composer, null)
        if (state.isError) {
            Text("Something went wrong")
            Button(onClick = { viewModel.onAction(SimpleRecommendationsAction.retry) }) { Text("Retry") }
        }
        val items = state.items.orEmpty()
        LazyColumn {
            items(items.size) { index ->
                val item = items[index]
                val movieId = item.movie.id.value
                Row {
                    TextButton(onClick = { viewModel.onAction(SelectItem(index)) }) {
                        Text(if (index == state.selectedIndex) "▶ ${item.movie.title}" else item.movie.title)
                    }
                    TextButton(onClick = { viewModel.onAction(ToggleLibrary(movieId)) }) {
                        Text(if (item.libraryStatus.isInLibrary) "Remove from My List" else "Add to My List")
                    }
                    Button(onClick = {
                        viewModel.onAction(OpenPlayer(movieId))
                        onOpenPlayer.invoke(movieId)
                    }) { Text("Watch") }
                }
            }
        }
    }
}
