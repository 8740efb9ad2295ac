package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.collectAsState

/**
 * The "search" route's screen: a query field; before a search (or for a query of fewer than three
 * characters) the trending tags and movies, after it the movies found. A movie opens its details
 * ([onMovie] takes its MovieId), a tag its movies ([onTag] takes the tag); back goes up.
 */
fun SearchScreenHost(
    viewModel: SearchViewModel,
    onBack: Function0<*>,
    onMovie: Function1<Any?, *>,
    onTag: Function1<Any?, *>,
    composer: Composer,
    changed: Int
) {
    val state = viewModel.stateHolder.state.collectAsState().value
    BackHandler { onBack.invoke() }
    val openMovie = { movie: Movie ->
        viewModel.onAction(MovieClicked(movie.id.value))
        onMovie.invoke(movie.id)
    }
    Column {
        TextButton(onClick = { onBack.invoke() }) { Text("Back") }
        TextField(
            value = state.query,
            onValueChange = { viewModel.onAction(QueryChanged(it)) },
            label = "Search",
            singleLine = true
        )
        Button(onClick = { viewModel.onAction(SearchActions.Submit) }) { Text("Search") }
        if (state.isLoading) SpacerBox.box(0, 1, composer, null)
        if (state.isError) {
            Text(state.message ?: "Something went wrong")
            Button(onClick = { viewModel.onAction(SearchActions.Retry) }) { Text("Retry") }
        }
        val results = state.results
        val page = state.page
        if (results != null) {
            if (results.isEmpty()) Text("Nothing found for \"${state.query}\"")
            LazyColumn {
                items(results) { movie -> TextButton(onClick = { openMovie(movie) }) { Text(movie.title) } }
            }
        } else if (page != null) {
            Text("Trending tags")
            LazyColumn {
                items(page.tags) { tag ->
                    TextButton(onClick = {
                        viewModel.onAction(TagClicked(tag))
                        onTag.invoke(tag)
                    }) { Text(tag.name) }
                }
            }
            Text("Trending movies")
            LazyColumn {
                items(page.movies) { movie -> TextButton(onClick = { openMovie(movie) }) { Text(movie.title) } }
            }
        }
    }
}
