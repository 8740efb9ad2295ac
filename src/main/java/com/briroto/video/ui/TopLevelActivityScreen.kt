package com.briroto.video.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHost
import unnamed.AndroidLocals
import unnamed.AppViewModel
import unnamed.DeepLinkAuthViewModel
import unnamed.DeepLinkNavigation
import unnamed.DialogNavigator
import unnamed.LambdaHelper
import unnamed.SettingsViewModel

/**
 * The activity's screen: the app's navigation graph (LambdaHelper, kind 1), opened at "start", on
 * the app's navigation controller (LambdaHelper's SettingsViewModel), which holds the composable
 * and dialog navigators that the graph's destinations use. The deep link that reached the app
 * (the app screen's state) signs in with its token, if it has one, and is opened once the main
 * screen is on the back stack: signing in and the onboarding come first.
 */
@Composable
fun TopLevelActivityScreen(viewModel: AppViewModel) {
    val context = AndroidLocals.context.current
    val navController = remember {
        SettingsViewModel(context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
    }
    NavHost(navController, startDestination = "start") {
        LambdaHelper(navController, 1).invoke(this)
    }
    OpenDeepLink(viewModel, navController)
}

/**
 * Takes the pending deep link at once: a link with a sign-in token signs in first (the activity's
 * DeepLinkAuthViewModel), so that the start finds the user; the link's destination opens once main is
 * on the back stack (a scope of its own).
 */
@Composable
private fun OpenDeepLink(viewModel: AppViewModel, navController: SettingsViewModel) {
    val auth = androidx.lifecycle.viewmodel.compose.viewModel(DeepLinkAuthViewModel::class)
    val state by viewModel.stateHolder.state.collectAsState()
    val ready by auth.dispatcher.link.collectAsState()
    val backStack by navController.currentBackStack.collectAsState()
    val onMain = backStack.any { it.destination.route == "main" }
    LaunchedEffect(state.deepLink) {
        if (state.deepLink == null) return@LaunchedEffect
        val uri = viewModel.deepLinksManager.consume() ?: return@LaunchedEffect
        viewModel.deepLinksManager.parse(uri)?.let(auth::open)
    }
    LaunchedEffect(ready, onMain) {
        if (onMain && ready != null) auth.dispatcher.take()?.let { DeepLinkNavigation.open(navController, it) }
    }
}
