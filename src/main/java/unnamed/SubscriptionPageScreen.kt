package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.drop

/**
 * The "subscription_route" screen: the subscription offer with the movies to watch next (top
 * scores and upcoming), the privacy policy and terms of use. What the view model signals: a movie
 * picked opens its details ([onOpenMovie] takes its id), return goes [onReturn]; back goes up.
 */
fun SubscriptionPageScreen(
    viewModel: SubscriptionPageViewModel,
    onBack: Function0<*>,
    onPrivacyPolicy: Function0<*>,
    onTermsOfUse: Function0<*>,
    onOpenMovie: Function1<Any?, *>,
    onReturn: Function0<*>,
    composer: Composer,
    changed: Int
) {
    val state = viewModel.stateHolder.state.collectAsState().value
    LaunchedEffect(viewModel) {
        // The first value of each signal is its initial one; every later one is a signal.
        viewModel.returnState.drop(1).collect { onReturn.invoke() }
    }
    LaunchedEffect(viewModel.contentState) {
        viewModel.contentState.flow.collect { params -> if (params is ContentParams) onOpenMovie.invoke(params.movieId) }
    }
    BackHandler { onBack.invoke() }
    Column {
        TextButton(onClick = { onBack.invoke() }) { Text("Back") }
        Text("Full Access")
        if (state.isLoading) SpacerBox.box(0, 1, composer, null)
        if (state.isError) {
            Text("Something went wrong")
            Button(onClick = { viewModel.onAction(SubscriptionAction.RETRY) }) { Text("Retry") }
        }
        val component = state.fullAccessSubsComponent
        if (component != null) {
            // The component's plans: a tap selects one; Subscribe buys the selected one in the store app.
            val paywall = component.stateContainer.state.collectAsState().value
            paywall.offers.orEmpty().forEach { offer ->
                val selected = if (offer == paywall.offer) " (selected)" else ""
                TextButton(onClick = { component.onEvent(OfferSelectedEvent(offer)) }) { Text("Plan: " + offer.appProduct?.productId + selected) }
            }
            if (paywall.isPurchased) Text("Subscribed")
            Button(onClick = {
                viewModel.onAction(SubscriptionAction.SUBSCRIBE)
                component.onEvent(PaywallEvent.PURCHASE)
            }) { Text("Subscribe") }
        }
        val movies = (state.topScoreMovies.orEmpty() + state.upcomingMovies.orEmpty()).filterIsInstance<Movie>()
        if (movies.isNotEmpty()) Text("Must watch next")
        LazyColumn {
            items(movies.size) { index ->
                val movie = movies[index]
                TextButton(onClick = { viewModel.onAction(MovieClicked(movie.id.value)) }) { Text(movie.title) }
            }
        }
        TextButton(onClick = { viewModel.onAction(SubscriptionAction.HELP) }) { Text("Help") }
        TextButton(onClick = { onPrivacyPolicy.invoke() }) { Text("Privacy Policy") }
        TextButton(onClick = { onTermsOfUse.invoke() }) { Text("Terms of Use") }
    }
}
