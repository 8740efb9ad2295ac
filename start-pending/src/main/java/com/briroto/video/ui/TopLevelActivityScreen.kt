package com.briroto.video.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import unnamed.AppViewModel
import unnamed.LambdaHelper

/** The activity's screen: the app's navigation graph (LambdaHelper, kind 1), opened at "start". */
@Composable
fun TopLevelActivityScreen(viewModel: AppViewModel) {
    val navController = rememberNavController()
    NavHost(navController, startDestination = "start") {
        LambdaHelper(navController, 1).invoke(this)
    }
}
