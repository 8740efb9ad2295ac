package com.briroto.video.ui.feature.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import com.briroto.video.ui.feature.discover.DiscoverViewModel
import com.briroto.video.ui.feature.myprofile.MyProfileViewModel
import com.briroto.video.ui.feature.shorts.ShortsViewModel
import items.DiscoverBlockItem
import myprofile.OnOpen
import myprofile.RetryAction
import myprofile.SupportClick
import unnamed.ComposeScreensKt
import unnamed.Composer
import unnamed.DirectBootUtils
import unnamed.ListCallbacks
import unnamed.MainTab
import unnamed.MyListAction
import unnamed.MyListViewModel
import unnamed.Movie
import unnamed.ReceiverDispatcher
import unnamed.RouteViewModels
import unnamed.SettingsViewModel2
import unnamed.ShortVideo
import unnamed.ShortsEvents
import unnamed.ShortsTab
import unnamed.SpacerBox

/**
 * The "main" route's screen: the top actions (search, store, settings), the selected tab's
 * content, and the tab bar (Discover, My List, Shorts, Gifts, Profile). Where its items and menu
 * lead is [callbacks]'s: a movie's details, the player, the store, the profile's pages.
 */
fun MainScreen(
    viewModel: SettingsViewModel2,
    callbacks: ListCallbacks,
    composer: Composer,
    changed: Int
) {
    val state = viewModel.stateHolder.state.collectAsState().value
    // The selected tab is kept while another route covers main, as the app's tabs
    // (their own navigation, saving and restoring state) keep it.
    val selected = rememberSaveable { mutableStateOf<MainTab>(MainTab.Discover) }
    Column {
        Row {
            TextButton(onClick = { callbacks.openSearch.invoke() }) { Text("Search") }
            TextButton(onClick = { callbacks.openStore.invoke() }) { Text("Store") }
            TextButton(onClick = { callbacks.openSettings.invoke() }) { Text("Settings") }
        }
        if (state.isLoading) SpacerBox.box(0, 1, composer, null)
        // Each tab keeps its own remembered state.
        key(selected.value) {
            when (selected.value) {
                MainTab.Discover -> DiscoverTab(callbacks, composer)
                MainTab.MyList -> MyListTab(callbacks, { selected.value = MainTab.Discover }, composer)
                ShortsTab -> ShortsTabContent(callbacks, composer)
                MainTab.Gifts -> GiftsTab(callbacks, composer)
                MainTab.Profile -> ProfileTab(callbacks, composer)
            }
        }
        Row {
            for ((tab, label) in listOf(
                MainTab.Discover to "Discover", MainTab.MyList to "My List", ShortsTab to "Shorts",
                MainTab.Gifts to "Gifts", MainTab.Profile to "Profile",
            )) {
                TextButton(onClick = { selected.value = tab }) { Text(if (selected.value == tab) "[$label]" else label) }
            }
        }
    }
}

private fun MovieRow(movies: List<Movie>, callbacks: ListCallbacks) {
    LazyRow {
        items(movies.size) { index ->
            val movie = movies[index]
            TextButton(onClick = { callbacks.openMovieDetails.invoke(movie.id) }) { Text(movie.title) }
        }
    }
}

private fun DiscoverTab(callbacks: ListCallbacks, composer: Composer) {
    val viewModel = RouteViewModels.get(DiscoverViewModel::class.java) as DiscoverViewModel
    val state = viewModel.stateHolder.state.collectAsState().value
    if (state.isLoading) SpacerBox.box(0, 1, composer, null)
    if (state.isError) Text("Something went wrong")
    val blocks = state.items?.items.orEmpty().filterIsInstance<DiscoverBlockItem>()
    LazyColumn {
        items(blocks.size) { index ->
            val block = blocks[index]
            Text(block.title)
            MovieRow(block.movies, callbacks)
        }
    }
}

/**
 * My List (ComposeScreensKt's screen, with MyListViewModel): the movies being
 * watched, with their progress, and the favorites, loaded again each time the tab shows. A movie
 * opens its details; its back goes to the first tab, as the tabs' own navigation pops to it.
 */
private fun MyListTab(callbacks: ListCallbacks, onBack: () -> Unit, composer: Composer) {
    val viewModel = RouteViewModels.get(MyListViewModel::class.java) as MyListViewModel
    LaunchedEffect(viewModel) { viewModel.onAction(MyListAction.Open) }
    ComposeScreensKt.showWithOwner({ event: Any? ->
        when (event) {
            is MyListAction.MovieClicked -> callbacks.openMovieDetails.invoke(event.movie.id)
            MyListAction.Back -> onBack()
        }
    }, composer, 0)
}

private fun ShortsTabContent(callbacks: ListCallbacks, composer: Composer) {
    val viewModel = RouteViewModels.get(ShortsViewModel::class.java) as ShortsViewModel
    val state = viewModel.stateHolder.state.collectAsState().value
    if (state.isLoading) SpacerBox.box(0, 1, composer, null)
    if (state.isError) Text("Something went wrong")
    val shorts = state.shorts.orEmpty()
    LazyColumn {
        items(shorts.size) { index ->
            val short = shorts[index]
            TextButton(onClick = { callbacks.openPlayer.invoke(short.movieId) }) { Text("Short ${index + 1}") }
            key(short.id) { ShortPageContent(viewModel, short, callbacks) }
        }
    }
}

/**
 * A short's page (made by the feed's factory, cleared when it leaves): its movie and the like, which
 * shows the viewer's mark and sends Like to the page's event handler (ReceiverDispatcher kind 26).
 */
private fun ShortPageContent(viewModel: ShortsViewModel, short: ShortVideo, callbacks: ListCallbacks) {
    val page = remember {
        viewModel.createPage(
            short,
            { movieId, _ -> callbacks.openPlayer.invoke(movieId.value) },
            { movieId -> callbacks.openMovieDetails.invoke(movieId) },
            { movieId, _ -> callbacks.openPlayer.invoke(movieId.value) },
        )
    }
    DisposableEffect(page) { onDispose { page.clear() } }
    val state = page.stateStore.state.collectAsState().value
    val onEvent = ReceiverDispatcher(1, page, unnamed.ShortsViewModel::class.java, "onEvent", "onEvent(Lunnamed/ShortsEvent;)V", 0, 26)
    Text(state.movie.title)
    TextButton(onClick = { onEvent.invoke(ShortsEvents.Like) }) { Text(if (state.flags.isLiked) "Liked" else "Like") }
}

/**
 * The gifts tab: the app's gifts screen (DirectBootUtils.GiftsScreen), with its view model
 * (HomeViewModel) and its sections (daily check-in, watching bonus, one-time gifts, prime-time
 * ticket); its Store button opens the coin store. As a tab it has no events to follow and never closes.
 */
private fun GiftsTab(callbacks: ListCallbacks, composer: Composer) {
    DirectBootUtils.GiftsScreen({ callbacks.openStore.invoke() }, { _: Any? -> }, {}, composer, 0)
}

private fun ProfileTab(callbacks: ListCallbacks, composer: Composer) {
    val viewModel = RouteViewModels.get(MyProfileViewModel::class.java) as MyProfileViewModel
    val state = viewModel.stateHolder.state.collectAsState().value
    LaunchedEffect(viewModel) { viewModel.onAction(OnOpen) }
    if (state.isLoading) SpacerBox.box(0, 1, composer, null)
    if (state.isError) {
        Text("Something went wrong")
        Button(onClick = { viewModel.onAction(RetryAction) }) { Text("Retry") }
    }
    state.profile?.let { Text(it.name) }
    TextButton(onClick = { callbacks.openEditProfile.invoke() }) { Text("Edit Profile") }
    TextButton(onClick = { callbacks.openFullAccess.invoke() }) { Text("Full Access") }
    TextButton(onClick = { callbacks.openSubscription.invoke() }) { Text("Subscription") }
    TextButton(onClick = { callbacks.openStore.invoke() }) { Text("Store") }
    TextButton(onClick = { viewModel.onAction(SupportClick) }) { Text("Support") }
    TextButton(onClick = { callbacks.openPrivacyPolicy.invoke() }) { Text("Privacy Policy") }
    TextButton(onClick = { callbacks.openTerms.invoke() }) { Text("Terms of Use") }
    TextButton(onClick = { callbacks.openSubscriptionPolicy.invoke() }) { Text("Subscription Policy") }
    TextButton(onClick = { callbacks.openDmca.invoke() }) { Text("DMCA") }
    TextButton(onClick = { callbacks.openSettings.invoke() }) { Text("Settings") }
}
