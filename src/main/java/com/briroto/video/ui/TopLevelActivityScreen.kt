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
import unnamed.DeepLinkNavigation
import unnamed.DialogNavigator
import unnamed.LambdaHelper
import unnamed.SettingsViewModel

/**
 * The activity's screen: the app's navigation graph (LambdaHelper, kind 1), opened at "start", on
 * the app's navigation controller (LambdaHelper's SettingsViewModel), which holds the composable
 * and dialog navigators that the graph's destinations use. The deep link that reached the app
 * (the app screen's state) is opened once the main screen is on the back stack: signing in and
 * the onboarding come first.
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

/** Opens the pending deep link's destination once main is on the back stack (a scope of its own). */
@Composable
private fun OpenDeepLink(viewModel: AppViewModel, navController: SettingsViewModel) {
    val state by viewModel.stateHolder.state.collectAsState()
    val backStack by navController.currentBackStack.collectAsState()
    val onMain = backStack.any { it.destination.route == "main" }
    LaunchedEffect(state.deepLink, onMain) {
        if (onMain && state.deepLink != null) {
            val uri = viewModel.deepLinksManager.consume() ?: return@LaunchedEffect
            viewModel.deepLinksManager.parse(uri)?.let { DeepLinkNavigation.open(navController, it) }
        }
    }
}
