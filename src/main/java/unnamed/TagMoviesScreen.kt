/*
 * Shows a tag's movies from the paged view model's state: the title, a loading spacer, an error
 * line whose Retry reloads, then one button per movie. The system back gesture and the Back button
 * both call onBack, and tapping a movie passes only its id to onMovie.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState

/**
 * The tag movies route's screen (TagRoute): the tag's name and its movies; a movie opens its
 * details ([onMovie] takes its MovieId); back goes up.
 */
fun TagMoviesScreen(
    viewModel: PagedViewModel,
    onBack: Function0<*>,
    onMovie: Function1<Any?, *>,
    composer: Composer,
    changed: Int
) {
    val state = viewModel.stateHolder.state.collectAsState().value
    BackHandler { onBack.invoke() }
    Column {
        TextButton(onClick = { onBack.invoke() }) { Text("Back") }
        Text(state.title)
        if (state.isLoading) SpacerBox.box(0, 1, composer, null)
        if (state.isError) {
            Text("Something went wrong")
            Button(onClick = { viewModel.reload() }) { Text("Retry") }
        }
        // Only Movie items get a row; items of any other type, and a null list, give no rows.
        val movies = state.items.orEmpty().filterIsInstance<Movie>()
        LazyColumn {
            items(movies.size) { index ->
                val movie = movies[index]
                TextButton(onClick = { onMovie.invoke(movie.id) }) { Text(movie.title) }
            }
        }
    }
}
