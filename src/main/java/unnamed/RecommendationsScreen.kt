package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState

/**
 * The recommendations route's screen (MovieRecommendationsRoute): the movies recommended after a
 * movie, the selected one previewed in the player. A movie is selected, added to the library or
 * taken out, or played ([onOpenPlayer] takes the movie's id), on the player's cards (PlayerList);
 * back goes up.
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
        val player = state.player
        if (player != null && items.isNotEmpty()) {
            // The cards: a page selected previews its movie; the first action plays it, the second
            // adds it to the library or takes it out.
            PlayerList(
                player, items, state.selectedIndex,
                { page -> viewModel.onAction(SelectItem(page as Int)) },
                { item ->
                    val movieId = (item as LibraryItem).movie.id.value
                    viewModel.onAction(OpenPlayer(movieId))
                    onOpenPlayer.invoke(movieId)
                },
                { item -> viewModel.onAction(ToggleLibrary((item as LibraryItem).movie.id.value)) },
            )
        }
    }
}
