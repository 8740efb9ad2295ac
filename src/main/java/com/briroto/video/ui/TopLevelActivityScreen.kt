package com.briroto.video.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHost
import unnamed.AndroidLocals
import unnamed.AppViewModel
import unnamed.DialogNavigator
import unnamed.LambdaHelper
import unnamed.SettingsViewModel

/**
 * The activity's screen: the app's navigation graph (LambdaHelper, kind 1), opened at "start", on
 * the app's navigation controller (LambdaHelper's SettingsViewModel), which holds the composable
 * and dialog navigators that the graph's destinations use.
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
}
